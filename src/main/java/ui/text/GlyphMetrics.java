/*
 * Mutable per-character bounds and rounded advance, filled and cached by TextLayout.measureChar.
 */
package ui.text;

public final class GlyphMetrics {
    public int top;
    public int bottom;
    public int right;
    public int width;
    public int height;
    public int advance;  // rounded width
}
