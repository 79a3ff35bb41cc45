package daycontent;

/**
 * Page ids (info TreeView) of the day's supplication and pilgrimage shown by the day widget,
 * Saturday first.
 */
public final class DayAmalIds {
    public static final int[] doaIds = {30, 31, 32, 33, 34, 35, 36};
    public static final int[] ziaratIds = {1440, 1441, 1440, 1441, 1440, 1441, 1440};

    private DayAmalIds() {
    }
}
