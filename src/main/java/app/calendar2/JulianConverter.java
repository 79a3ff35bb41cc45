/*
 * Converts between Gregorian dates and Julian day numbers with static arithmetic. It also keeps a
 * shared instance that holds a julianDay value and a CalendarConverter. getInstance creates that
 * instance lazily under the class lock, while the conversions themselves read no instance state.
 * fromJulianDay reverses toJulianDay by peeling off 400-, 100- and 4-year cycles, then finds the
 * month and day by calling toJulianDay again.
 */
package app.calendar2;

public final class JulianConverter
{
    /* ************************************************************************************************
     * FIELDS ************************************************************************************
     */

    public static JulianConverter instance;
    public double julianDay;

    public final CalendarConverter converter = new CalendarConverter();

    /* ************************************************************************************************
     * PUBLIC METHODS ************************************************************************************
     */


    public synchronized static JulianConverter getInstance()
    {
        // Created on first request; synchronized, so concurrent first calls get one instance.
        if (instance == null)
        {
            instance = new JulianConverter();
        }
        return instance;
    }

    /**
     * Julian day number of the given Gregorian date.
     */
    public static double toJulianDay(double year, double month, double day)
    {
        double prevYear = year - 1.0;
        // Counts the days before the year: 365 per earlier year plus one leap day per 4 years,
        // minus one per 100, plus one per 400 on the next line. The 1721424.5 offset puts 1
        // January of year 1 at 1721425.5, and 1 January 2000 comes out at 2451544.5.
        double days = Math.floor(prevYear / 4.0) + (365.0 * prevYear + 1721424.5) - Math.floor(prevYear / 100.0);
        days = Math.floor(prevYear / 400.0) + days;
        // The month term estimates the days before the month, then corrects by -2 after February,
        // or by -1 in a leap year. For 1 March 2000 it is floor(61.58 - 1 + 1) = 61, which is 60
        // days after 1 January's 1, matching 31 + 29.
        return Math.floor((367.0 * month - 362.0) / 12.0 + (month <= 2.0 ? 0.0 : (isLeapYear(year) ? -1.0 : -2.0)) + day) + days;
    }

    /**
     * Gregorian year, month and day of the given Julian day.
     */
    public static double[] fromJulianDay(double julianDay)
    {
        // Snaps to the .5 start of the day, so 2451544.7 becomes 2451544.5 and any fraction within
        // the day is dropped.
        double dayStart = Math.floor(julianDay - 0.5) + 0.5;
        double rest = dayStart - 1721425.5;
        double cycles = rest / 146097.0;
        double cycles400 = Math.floor(cycles);
        rest -= (Math.floor(cycles) * 146097.0);
        cycles = rest / 36524.0;
        double cycles100 = Math.floor(cycles);
        rest -= (Math.floor(cycles) * 36524.0);
        cycles = rest / 1461.0;
        double cycles4 = Math.floor(cycles);
        rest -= (Math.floor(cycles) * 1461.0);
        double years = Math.floor(rest / 365.0);
        double year = cycles4 * 4.0 + (100.0 * cycles100 + cycles400 * 400.0) + years;
        // A count of 4 centuries or 4 years only happens on the last day of a leap cycle, which
        // belongs to the year already counted. Otherwise one is added, because counting starts at
        // year 1.
        year += (cycles100 == 4.0 || years == 4.0 ? 0.0 : 1.0);
        // Days since 1 January are shifted by 1 or 2 from March on, then scaled by 12/367. For 1
        // March 2000: (60 + 1) * 12 + 373 = 1105, and 1105 / 367 floors to 3.
        double month = Math.floor(((dayStart - toJulianDay(year, 1.0, 1.0) + (dayStart < toJulianDay(year, 3.0, 1.0) ? 0.0
                : (isLeapYear(year) ? 1.0 : 2.0))) * 12.0 + 373.0) / 367.0);
        double day = dayStart - toJulianDay(year, month, 1.0) + 1.0;
        return new double[]{year, month, day};
    }

    public static boolean isLeapYear(double year)
    {
        // Gregorian leap rule; % on whole-number doubles is exact, so the double argument behaves
        // like an int.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }
}
