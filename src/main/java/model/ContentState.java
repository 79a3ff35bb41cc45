package model;

import values.IntPair;
import values.IntTriple;

/**
 * Mutable holder with public fields and no checks; callers fill and read it directly.
 */
public final class ContentState {
    public String text;
    public String extraText;
    public IntTriple triple;
    public IntPair pair;
    public boolean enabled;
    public boolean selected;
}
