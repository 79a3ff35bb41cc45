package app.theme;

public abstract class ThemeIds {
    /**
     * Both arrays hold seven resource ids. Keep their length and order matched so one index
     * selects a style and its drawable.
     */
    public static final int[] themeStyleIds = new int[]{2131886510, 2131886511, 2131886509, 2131886513, 2131886514, 2131886512, 2131886508};
    public static final int[] themeDrawableIds = new int[]{2131231558, 2131231559, 2131231557, 2131231561, 2131231562, 2131231560, 2131231556};
}
