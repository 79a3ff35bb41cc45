package app.calendar2;

/**
 * Date converter of the backups: the solar Hijri (Persian) date of a Julian day.
 */
public final class Astronomy {
    private final CalendarConverter converter = new CalendarConverter();

    /** Persian year, month (1-12) and day of a Julian day. */
    public double[] julianDayToDate(double julianDay) {
        return converter.julianToPersian(julianDay);
    }
}
