/*
 * Supplies two shared styles, Arabic and translation, each built once when the class loads from
 * three resource IDs passed straight to TextStyle.
 */
package app.doa.style;


import com.prilavel.babonnaeim.R;
public final class DoaTextStyle extends TextStyle {
    public static final DoaTextStyle arabicStyle = new DoaTextStyle(R.color.primaryRed, R.color.primaryRed, R.color.solid_btn_background_selector_red);
    public static final DoaTextStyle translateStyle = new DoaTextStyle(R.color.textColorDark, R.color.textColorDark, R.color.solid_btn_background_selector);

    public DoaTextStyle(int fontSizeResId, int lineHeightResId, int spacingResId)
    {
        super(fontSizeResId, lineHeightResId, spacingResId);
    }
}
