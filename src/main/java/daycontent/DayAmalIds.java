package daycontent;

/**
 * Page numbers (info PageNumber) of the day's supplication and pilgrimage shown by the day
 * widget, Saturday first.
 */
public final class DayAmalIds {
    public static final int[] doaIds = {7, 8, 9, 10, 11, 12, 13};
    public static final int[] ziaratIds = {6, 1, 6, 1, 6, 1, 6};

    private DayAmalIds() {
    }
}
