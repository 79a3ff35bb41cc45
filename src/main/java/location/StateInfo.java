/*
 * Immutable pair of a required city name and a city id with value equality.
 */
package location;

public final class StateInfo {
    public final String cityName;
    public final int cityId;

    public StateInfo(String cityName, int cityId) {
        // A null cityName throws here, which lets hashCode call cityName.hashCode without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityName, "cityName");
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateInfo)) {
            return false;
        }
        StateInfo that = (StateInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cityName, that.cityName)) {
            return false;
        }
        return this.cityId == that.cityId;
    }

    public final int hashCode() {
        // The name hash is multiplied by 31 and the id added, so a name hashing to 1 with id 4
        // gives 35.
        return (this.cityName.hashCode() * 31) + this.cityId;
    }

    public final String toString() {
        return "StateInfo(cityName=" + this.cityName + ", cityId=" + this.cityId + ")";
    }
}
