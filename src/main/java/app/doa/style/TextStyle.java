/*
 * Holds the three resource IDs a subclass passes in, plus one color resource ID.
 */
package app.doa.style;


import com.prilavel.babonnaeim.R;
public abstract class TextStyle {
    public final int fontSizeResId;
    public final int lineHeightResId;
    public final int spacingResId;
    public final int colorResId;

    public TextStyle(int fontSizeResId, int lineHeightResId, int spacingResId) {
        this.fontSizeResId = fontSizeResId;
        this.lineHeightResId = lineHeightResId;
        this.spacingResId = spacingResId;
        // Every instance gets gray_light here, whatever the constructor arguments are.
        colorResId = R.color.gray_light;
    }

}
