/*
 * Lets the user pick a day, month and year with three side-by-side number pickers, and reports
 * each change. The year range defaults to a hundred years either side of today's solar year. The
 * day range is recomputed from the chosen month, year and calendar mode whenever any picker moves
 * or the mode changes, before the listener hears of it. getDisplayDateClass turns the three values
 * back into a PersianCalendar carrying the stored month and weekday names.
 */
package com.prilavel.datepicker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.prilavel.persiandatetimepicker.view.MthNumberPicker;

import app.downloads.MultiAction;

import app.calendar2.CalendarConverter;
import app.calendar2.PersianCalendar;

/**
 * Date picker of the date-time sheet: three number pickers (day, month, year) over a
 * PersianCalendar, Persian (solar) or Gregorian as set.
 */
public class PersianDatePickerView extends LinearLayout {

    /** Told the selected year, month (1-12) and day after each change. */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int day);
    }

    private final MthNumberPicker dayPicker;
    private final MthNumberPicker monthPicker;
    private final MthNumberPicker yearPicker;
    private String[] monthNames;
    private String[] weekdayNames;
    private boolean persian = true;
    private int minYear;
    private int maxYear;
    private OnDateChangedListener listener;

    public PersianDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dayPicker = new MthNumberPicker(context, null);
        monthPicker = new MthNumberPicker(context, null);
        yearPicker = new MthNumberPicker(context, null);
        // Zero width with weight 1 on each picker splits the row into three equal columns.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(dayPicker, params);
        addView(monthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(yearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        PersianCalendar today = new PersianCalendar();
        // Today's fields are read in Persian mode, so both the initial values and the default year
        // range are solar.
        today.persianMode = true;
        today.syncFields();
        // For example, a current solar year Y gives the range Y-100 to Y+100.
        minYear = today.persianYear - 100;
        maxYear = today.persianYear + 100;
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        // Ranges are set before show, so the values it sets fall inside them.
        updateYearRange();
        show(today.persianYear, today.persianMonth, today.persianDay);
        // One listener serves all three pickers. It is registered after show, so the initial
        // values are not reported.
        NumberPicker.OnValueChangeListener changeListener = (picker, oldValue, newValue) -> {
            updateDayRange();
            if (listener != null) {
                listener.onDateChanged(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            }
        };
        dayPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        yearPicker.setOnValueChangedListener(changeListener);
    }

    private void show(int year, int month, int day) {
        // The year is clamped into [minYear, maxYear]. The month is not clamped and must already
        // be 1 to 12.
        yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
        monthPicker.setValue(month);
        updateDayRange();
        // The day is capped at the month's length, which updateDayRange has just computed. For
        // example, day 31 shown in solar month 7 becomes 30.
        dayPicker.setValue(Math.min(day, dayPicker.getMaxValue()));
    }

    private void updateYearRange() {
        yearPicker.setMinValue(minYear);
        // If minYear exceeds maxYear, the picker's range collapses to the single year minYear,
        // keeping the maximum at least the minimum.
        yearPicker.setMaxValue(Math.max(minYear, maxYear));
    }

    private void updateDayRange() {
        int month = monthPicker.getValue();
        int days;
        if (persian) {
            // Solar months 1 to 6 have 31 days and months 7 to 11 have 30. Month 12 has 30 days in
            // a leap year and 29 otherwise.
            days = month <= 6 ? 31 : (month < 12 ? 30 : (isPersianLeapYear(yearPicker.getValue()) ? 30 : 29));
        } else {
            // GregorianCalendar months are zero-based, hence month - 1. For example, month 2 of a
            // year divisible by 400 gives 29 days.
            java.util.GregorianCalendar calendar = new java.util.GregorianCalendar(yearPicker.getValue(), month - 1, 1);
            days = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        }
        dayPicker.setMaxValue(days);
    }

    /** Leap year of the calendar that getDisplayDateClass converts with: 366 days to the next Nowruz. */
    private static boolean isPersianLeapYear(int year) {
        CalendarConverter converter = new CalendarConverter();
        // Subtracts the day numbers of the first day of consecutive years: a difference of 366
        // marks a leap year, and 365 marks an ordinary one.
        return converter.persianToJulian(1, 1, year + 1) - converter.persianToJulian(1, 1, year) == 366;
    }

    /** The shown date as a PersianCalendar in the picker's mode. */
    public PersianCalendar getDisplayDateClass() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.persianMode = persian;
        calendar.monthNames = monthNames;
        calendar.weekdayNames = weekdayNames;
        // The three picker values are passed to setPersianDate in either mode.
        calendar.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        return calendar;
    }

    public void setDisplayClassDate(PersianCalendar date) {
        weekdayNames = date.weekdayNames;
        // Only the weekday names are taken from date. Its persianYear, persianMonth and persianDay
        // are used as they are, whatever the picker's mode.
        show(date.persianYear, date.persianMonth, date.persianDay);
    }

    public void setMonthNames(String[] names) {
        this.monthNames = names;
        // With null or fewer than 12 names, the month labels stay as they were, though the names
        // are still stored for getDisplayDateClass. Otherwise name i-1 labels month i, and extra
        // names are ignored.
        if (names != null && names.length >= 12) {
            monthPicker.setDisplayedValues(null);
            monthPicker.setDisplayedValues(java.util.Arrays.copyOf(names, 12));
        }
    }

    public void setIsPersianCalendar(boolean persian) {
        this.persian = persian;
        // Switching modes re-caps the day count for the current month. For example, switching to
        // Persian on month 12 of a non-leap year limits the day to 29.
        updateDayRange();
    }

    public void setBackgroundDrawable(int resId) {
        setBackgroundResource(resId);
    }

    public void setDatePickerAndNumberPickerTextColor(int color) {
        dayPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        yearPicker.setTextColor(color);
    }

    public void setMaxYear(int year) {
        this.maxYear = year;
        // Applies the new bound to the picker at once. A later show clamps the year against it.
        updateYearRange();
    }

    public void setMinYear(int year) {
        this.minYear = year;
        updateYearRange();
    }

    public void setTypeFace(Typeface typeface) {
        MultiAction.applyTypeface(dayPicker, typeface);
        MultiAction.applyTypeface(monthPicker, typeface);
        MultiAction.applyTypeface(yearPicker, typeface);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        // Replaces any earlier listener. Null stops notifications, since the change handler checks
        // for it.
        this.listener = listener;
    }
}
