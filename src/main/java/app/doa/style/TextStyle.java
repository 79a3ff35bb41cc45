package app.doa.style;

/**
 * Fields hold resource ids, and every style gets the same color id.
 */
public abstract class TextStyle {
    public final int fontSizeResId;
    public final int lineHeightResId;
    public final int spacingResId;
    public final int colorResId;

    public TextStyle(int fontSizeResId, int lineHeightResId, int spacingResId) {
        this.fontSizeResId = fontSizeResId;
        this.lineHeightResId = lineHeightResId;
        this.spacingResId = spacingResId;
        colorResId = 2131099889;
    }

}
