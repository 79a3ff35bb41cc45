package app.doa.style;

public final class DoaTextStyle extends TextStyle {
    /**
     * Shared instances; each passes the same resource id as both font size and line height.
     */
    public static final DoaTextStyle arabicStyle = new DoaTextStyle(2131100619, 2131100619, 2131100662);
    public static final DoaTextStyle translateStyle = new DoaTextStyle(2131100675, 2131100675, 2131100661);

    public DoaTextStyle(int fontSizeResId, int lineHeightResId, int spacingResId)
    {
        super(fontSizeResId, lineHeightResId, spacingResId);
    }
}
