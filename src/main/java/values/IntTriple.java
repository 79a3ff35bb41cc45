/*
 * Holds three changeable ints; the no-argument constructor leaves all three at Java's default of
 * zero.
 */
package values;

public final class IntTriple {
    public int first;

    public int second;

    public int third;

    public IntTriple() {}

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
