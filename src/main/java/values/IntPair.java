/*
 * Holds two ints, set by the constructor and changeable afterwards.
 */
package values;

public final class IntPair {
    public int first;

    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
