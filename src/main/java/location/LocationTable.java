/*
 * Holds mutable city name and code arrays, both null until assigned.
 */
package location;

public final class LocationTable {
    public String[] cityNames;

    public int[] cityCodes;
}
