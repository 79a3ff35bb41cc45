/*
 * Immutable value object for a logged-in user's id, token, phone number and country code, with
 * field-by-field equality. hashCode folds the four fields together with StringHelper.hashScaled
 * and a factor of 31, treating a null id as 0, and toString lists every field.
 */
package app.remote.callback;

import app.factory.StringHelper;

import kotlin.jvm.internal.Intrinsics;
public final class UserLoginInfo {
    public final String id;
    public final String token;
    public final String phoneNumber;
    public final String countryCode;

    /**
     * phoneNumber and countryCode pass through Intrinsics.i; id and token do not.
     */
    public UserLoginInfo(String id, String token, String phoneNumber, String countryCode) {
        // A null phoneNumber or countryCode throws here, naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.id = id;
        this.token = token;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    /**
     * Equal only when all four fields match under Intrinsics.c, checked in declaration order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLoginInfo)) {
            return false;
        }
        UserLoginInfo userLoginInfo = (UserLoginInfo) obj;
        String otherId = userLoginInfo.id;
        // areEqual treats two nulls as equal, so a null id matches only another null id, and
        // likewise for token.
        if (!Intrinsics.areEqual(id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(token, userLoginInfo.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, userLoginInfo.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(countryCode, userLoginInfo.countryCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // countryCode is dereferenced directly because the constructor rules out null; only id
        // needs the explicit null branch here.
        return countryCode.hashCode() + StringHelper.hashScaled(phoneNumber, StringHelper.hashScaled(token, (id == null ? 0 : id.hashCode()) * 31, 31), 31);
    }

    public final String toString() {
        // Fields appear in declaration order, and a null id or token prints as the word null.
        return StringHelper.appendTwo(new StringBuilder("UserLoginInfo(id=").append(id).append(", token=").append(token)
                .append(", phoneNumber=").append(phoneNumber).append(", countryCode="), countryCode, ")");
    }
}
