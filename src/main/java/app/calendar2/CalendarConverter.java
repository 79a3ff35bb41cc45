/*
 * Converts between Persian (solar Hijri) dates and Julian day numbers using arithmetic on
 * repeating 2820-year cycles. persianToJulian adds up the day, the days of the earlier months and
 * the days of the earlier years. julianToPersian finds the cycle and the year within it. It then
 * calls persianToJulian twice more, to get the day of the year and the day of the month.
 */
package app.calendar2;

/**
 * Solar Hijri (Persian) calendar arithmetic on Julian day numbers.
 */
public final class CalendarConverter {
    private static final double PERSIAN_EPOCH = 1948320.5;

    /**
     * Floor-based modulo: for positive b the result is never negative, e.g. mod(-1, 2820) = 2819,
     * where Java's % would give -1.
     */
    private static double mod(double a, double b) {
        return a - b * Math.floor(a / b);
    }

    /** Julian day (at 0h, ending in .5) of a Persian date. */
    public double persianToJulian(double month, double day, double year) {
        // There is no year 0, so negative years are offset by 473 instead of 474; julianToPersian
        // matches this by stepping any year <= 0 down by one.
        double epbase = year - (year >= 0 ? 474 : 473);
        double epyear = 474 + mod(epbase, 2820);
        // Months 1-6 have 31 days and the rest 30: month 8 gives (8-1)*30+6 = 216 = 7*31, so both
        // branches agree at the seam.
        return day
                + (month <= 7 ? (month - 1) * 31 : (month - 1) * 30 + 6)
                + Math.floor((epyear * 682 - 110) / 2816)
                + (epyear - 1) * 365
                + Math.floor(epbase / 2820) * 1029983
                + (PERSIAN_EPOCH - 1);
    }

    /** Persian year, month (1-12) and day of a Julian day. */
    public double[] julianToPersian(double julianDay) {
        // Snaps any time within a day to that day's .5 value, so subtracting persianToJulian
        // results gives whole day counts.
        double jd = Math.floor(julianDay) + 0.5;
        double depoch = jd - persianToJulian(1, 1, 475);
        double cycle = Math.floor(depoch / 1029983);
        double cyear = mod(depoch, 1029983);
        double ycycle;
        if (cyear == 1029982) {
            ycycle = 2820;
        } else {
            double aux1 = Math.floor(cyear / 366);
            double aux2 = mod(cyear, 366);
            ycycle = Math.floor((2134 * aux1 + 2816 * aux2 + 2815) / 1028522) + aux1 + 1;
        }
        double year = ycycle + 2820 * cycle + 474;
        if (year <= 0) {
            year--;
        }
        double yday = jd - persianToJulian(1, 1, year) + 1;
        double month = yday <= 186 ? Math.ceil(yday / 31) : Math.ceil((yday - 6) / 30);
        double day = jd - persianToJulian(month, 1, year) + 1;
        return new double[]{year, month, day};
    }
}
