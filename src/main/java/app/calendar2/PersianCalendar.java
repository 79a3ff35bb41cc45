/*
 * Extends GregorianCalendar with a parallel year, month and day that syncFields fills from the
 * Gregorian fields and setPersianDate writes back. With persianMode on, conversion goes through
 * Julian days: JulianConverter turns the Gregorian date into a Julian day, and CalendarConverter
 * turns that into the Persian date, with the reverse path used for setting. With persianMode off,
 * the fields simply mirror the Gregorian date with a 1-based month. getDateString and
 * getWeekdayName read monthNames and weekdayNames, which callers must fill first.
 */
package app.calendar2;

import app.factory.StringHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class PersianCalendar extends GregorianCalendar
{

    /* ************************************************************************************************
     * FIELDS ************************************************************************************
     */

    public JulianConverter core;
    public boolean persianMode;

    public int persianYear;
    public int persianMonth;
    public int persianDay;

    public String[] monthNames;
    public String[] weekdayNames;

    /* ************************************************************************************************
     * CONSTRUCTORS ************************************************************************************
     */

    public PersianCalendar(int i)
    {
        // Unlike the no-argument constructor, this skips syncFields, so the persian fields stay 0
        // until they are synced or set.
        super();
    }

    public PersianCalendar()
    {
        super(TimeZone.getDefault(), Locale.getDefault());
        // Runs while persianMode is still false, so the fields start as a copy of the Gregorian
        // date.
        syncFields();
    }

    /* ************************************************************************************************
     * HELPER METHODS ************************************************************************************
     */

    public static String padTwo(int value)
    {
        // Pads single digits with one zero: 7 becomes "07", while 1402 is unchanged.
        return value < 10 ? StringHelper.concatInt("0", value) : String.valueOf(value);
    }

    public void syncFields()
    {
        if (persianMode)
        {
            // getCore gives this calendar its own JulianConverter, not the shared one from
            // getInstance.
            JulianConverter core = getCore();
            double gregorianYear = get(Calendar.YEAR);
            // two-digit style years are taken as 19xx
            double julianDay = JulianConverter.toJulianDay(gregorianYear < 1000.0 ? gregorianYear + 1900.0 : gregorianYear,
                    get(Calendar.MONTH) + 1, get(Calendar.DATE));
            // Math.floor(0.5) is 0, so the added term is 0 and core.julianDay equals the day's .5
            // start value.
            core.julianDay = Math.floor(0.5) / 86400.0 + julianDay;
            double[] date = core.converter.julianToPersian(core.julianDay);
            // The casts truncate the converter's double results to whole numbers.
            persianYear = (int) date[0];
            persianMonth = (int) date[1];
            persianDay = (int) date[2];
        } else
        {
            // Calendar months are 0-based, so the month is shifted to 1-based here.
            persianYear = get(Calendar.YEAR);
            persianMonth = get(Calendar.MONTH) + 1;
            persianDay = get(Calendar.DATE);
        }
    }

    public JulianConverter getCore()
    {
        if (core == null)
        {
            core = new JulianConverter();
        }
        return core;
    }

    /* ************************************************************************************************
     * PUBLIC METHODS ************************************************************************************
     */

    public String getDateString()
    {
        // persianMonth indexes monthNames from 1, so it must lie between 1 and monthNames.length.
        return getWeekdayName() + "  " + persianDay + "  " + monthNames[persianMonth - 1] + "  " + persianYear;
    }

    public String getWeekdayName()
    {
        // Saturday maps to index 0, so the week starts on Saturday, and weekdayNames needs at
        // least 7 entries.
        switch (get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SATURDAY:
                return weekdayNames[0];

            case Calendar.SUNDAY:
                return weekdayNames[1];

            case Calendar.MONDAY:
                return weekdayNames[2];

            case Calendar.TUESDAY:
                return weekdayNames[3];

            case Calendar.WEDNESDAY:
                return weekdayNames[4];

            case Calendar.THURSDAY:
                return weekdayNames[5];

            case Calendar.FRIDAY:
                return weekdayNames[6];

            default:
                return weekdayNames[6];
        }
    }

    public void setPersianDate(int year, int month, int day)
    {
        persianYear = year;
        persianMonth = month;
        persianDay = day;

        if (persianMode)
        {
            // persianToJulian takes its arguments as month, day, year; 0.5 is added to its result
            // before the Gregorian date is read from it.
            getCore().julianDay =
                    getCore().converter.persianToJulian(month, day, year) + 0.5;
            double[] dt = JulianConverter.fromJulianDay(
                    getCore().julianDay
            );
            // set expects a 0-based month, hence the -1; the persian fields keep the values given
            // rather than being derived again.
            this.set((int) dt[0], (int) dt[1] - 1, (int) dt[2]);
        } else
        {
            this.set(year, month - 1, day);
        }
    }

    @Override
    public String toString()
    {
        String date = super.toString();
        // Drops the closing bracket of GregorianCalendar's text so the persian date fits inside
        // it, for example ",PersianDate=1402/07/05]".
        String superDate = date.substring(0, date.length() - 1);
        String persianDate = padTwo(persianYear) + "/" + padTwo(persianMonth) + "/" + padTwo(persianDay);
        return superDate + "," + "PersianDate" + "=" + persianDate + "]";
    }
}
