package app.reminder;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Pair;

/**
 * Day helper of the zekr screens: the time zone they count days in and today's time range.
 */
public final class AddEditZekrListener {
    public final int kind;
    public final TimeZone timeZone;

    public AddEditZekrListener(int kind) {
        this.kind = kind;
        this.timeZone = TimeZone.getDefault();
    }

    /** First and last millisecond of today in timeZone. */
    public final Pair<Long, Long> getTodayTimestampRange() {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new Pair<>(start, calendar.getTimeInMillis() - 1);
    }

    /** Today's range in the device's time zone. */
    public static Pair<Long, Long> getTodayRange() {
        return new AddEditZekrListener(0).getTodayTimestampRange();
    }
}
