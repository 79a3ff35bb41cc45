package com.prilavel.persiandatetimepicker;

import values.IntPair;
import values.IntTriple;

/**
 * Told the date (year, month, day) and the time (hour, minute) chosen in the date-time sheet when
 * its confirm button is pressed.
 */
public interface DateTimePickerCallback {
    void onDateSelected(IntTriple date);

    void onTimeSelected(IntPair time);
}
