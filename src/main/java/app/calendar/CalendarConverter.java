/*
 * Converts between Gregorian dates held in an IntTriple (year, month, day) and a Julian day number
 * kept in the shared julianDay field. setDate writes that field through toJulianDay, and toDate
 * reads it back through Astronomy.
 */
package app.calendar;

import app.calendar2.Astronomy;

import values.IntTriple;

public final class CalendarConverter {

    public final Astronomy astronomy = new Astronomy();
    public static CalendarConverter instance;
    public double julianDay;

    public static synchronized CalendarConverter getInstance() {
        if (instance == null) {
            instance = new CalendarConverter();
        }
        return instance;
    }

    // Julian day number of a Gregorian date
    public static double toJulianDay(double year, double month, double day) {
        // Example 2000-01-01: 1721424.5 + 729635 + 499 - 19 + 4 + floor(5/12 + 0 + 1) = 2451544.5.
        // From March on, one day is subtracted in leap years and two otherwise. The final floor
        // also drops any fraction of day.
        double jDay = 1721424.5 + (365 * (year - 1)) +
                Math.floor(((double) (year - 1)) / 4) - Math.floor((double) (year - 1) / 100) +
                Math.floor((double) (year - 1) / 400) + Math.floor((((367 * month) - 362) / 12) +
                (month <= 2 ? 0 : (isLeapYear(year) ? -1 : -2)) + day);
        return jDay;
    }

    public static boolean isLeapYear(double year) {
        return ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0)));
    }

    public final IntTriple toDate() {
        double[] toDate;
        toDate = astronomy.julianDayToDate(this.julianDay);
        IntTriple tuple = new IntTriple();
        // Each of the first three elements is truncated toward zero by the int cast.
        tuple.first = (int) toDate[0];
        tuple.second = (int) toDate[1];
        tuple.third = (int) toDate[2];
        return tuple;
    }

    public final void setDate(IntTriple pc) {
        double y = pc.first;
        // years below 1000 are taken as offsets from 1900
        double juliandate = toJulianDay(y < 1000 ? y + 1900 : y, pc.second, pc.third);
        juliandate += (Math.floor(0.5d)) / 86400d;
        this.julianDay = juliandate;
    }

}
