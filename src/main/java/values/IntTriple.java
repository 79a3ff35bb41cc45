package values;

/**
 * Mutable holder of three ints with public fields and no checks on them.
 */
public final class IntTriple {
    public int f;

    public int s;

    public int t;

    public IntTriple() {}

    public IntTriple(int f, int s, int t) {
        this.f = f;
        this.s = s;
        this.t = t;
    }
}
