/*
 * Immutable pair of a state index and a city index with value equality.
 */
package location;

public final class LocationInfo {
    public final int stateIndex;
    public final int cityIndex;

    public LocationInfo(int stateIndex, int cityIndex) {
        this.stateIndex = stateIndex;
        this.cityIndex = cityIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationInfo)) {
            return false;
        }
        LocationInfo that = (LocationInfo) other;
        if (this.stateIndex != that.stateIndex) {
            return false;
        }
        return this.cityIndex == that.cityIndex;
    }

    public final int hashCode() {
        // The state index is weighted by 31 before the city index is added, so state 2 and city 5
        // give 67, and swapped pairs usually hash differently.
        return (this.stateIndex * 31) + this.cityIndex;
    }

    public final String toString() {
        return "LocationInfo(stateIndex=" + this.stateIndex + ", cityIndex=" + this.cityIndex + ")";
    }
}
