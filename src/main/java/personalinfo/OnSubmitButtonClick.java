/*
 * Event holding the values on the form when submit is pressed: phone number, state and city with
 * their indexes, and the user name, education, gender and birth date texts. As a PersonalInfoEvent
 * with value semantics, two instances with the same nine fields are equal, hash alike and print
 * alike.
 */
package personalinfo;

import app.factory.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class OnSubmitButtonClick extends PersonalInfoEvent {
    public final String phoneNumber;
    public final int cityIndex;
    public final int stateIndex;
    public final String stateName;
    public final String cityName;
    public final String userNameValue;
    public final String educationValue;
    public final String genderValue;
    public final String birthDateValue;

    public OnSubmitButtonClick(String phoneNumber, int cityIndex, int stateIndex, String stateName, String cityName, String userNameValue, String educationValue, String genderValue, String birthDateValue) {
        // Only stateName and cityName are required here; the other strings may be null, which
        // equals and hashCode both accept.
        Intrinsics.checkNotNullParameter(stateName, "stateName");
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        this.phoneNumber = phoneNumber;
        this.cityIndex = cityIndex;
        this.stateIndex = stateIndex;
        this.stateName = stateName;
        this.cityName = cityName;
        this.userNameValue = userNameValue;
        this.educationValue = educationValue;
        this.genderValue = genderValue;
        this.birthDateValue = birthDateValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // The instanceof check makes any other type, and null, unequal.
        if (!(object instanceof OnSubmitButtonClick)) return false;
        OnSubmitButtonClick other = (OnSubmitButtonClick) object;
        if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) return false;
        if (cityIndex != other.cityIndex) return false;
        if (stateIndex != other.stateIndex) return false;
        if (!Intrinsics.areEqual(stateName, other.stateName)) return false;
        if (!Intrinsics.areEqual(cityName, other.cityName)) return false;
        if (!Intrinsics.areEqual(userNameValue, other.userNameValue)) return false;
        if (!Intrinsics.areEqual(educationValue, other.educationValue)) return false;
        if (!Intrinsics.areEqual(genderValue, other.genderValue)) return false;
        return Intrinsics.areEqual(birthDateValue, other.birthDateValue);
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order as result times 31 plus the field's hash, with null
        // counted as 0 and int overflow wrapping. Example: null phone, cityIndex 2, stateIndex 3
        // gives (0*31+2)*31+3 = 65, times 31 = 2015 before stateName is added.
        int result = (((phoneNumber == null ? 0 : phoneNumber.hashCode()) * 31 + cityIndex) * 31 + stateIndex) * 31;
        result = (result + (stateName == null ? 0 : stateName.hashCode())) * 31;
        result = (result + (cityName == null ? 0 : cityName.hashCode())) * 31;
        result = (result + (userNameValue == null ? 0 : userNameValue.hashCode())) * 31;
        result = (result + (educationValue == null ? 0 : educationValue.hashCode())) * 31;
        result = (result + (genderValue == null ? 0 : genderValue.hashCode())) * 31;
        // birthDateValue's hash is added without a further multiply, so it enters unscaled.
        return (birthDateValue == null ? 0 : birthDateValue.hashCode()) + result;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order; birthDateValue and the closing parenthesis are passed
        // to StringHelper.appendTwo with the builder.
        return StringHelper.appendTwo(
                new StringBuilder("OnSubmitButtonClick(phoneNumber=").append(phoneNumber).append(", cityIndex=").append(cityIndex)
                        .append(", stateIndex=").append(stateIndex).append(", stateName=").append(stateName).append(", cityName=").append(cityName)
                        .append(", userNameValue=").append(userNameValue).append(", educationValue=").append(educationValue).append(", genderValue=")
                        .append(genderValue).append(", birthDateValue="),
                birthDateValue,
                ")");
    }
}
