/*
 * Forwards the date and time pickers' change events to static handlers of
 * DateTimePickerBottomSheet. It passes the sheet and its view binding along with the new values,
 * so the handler can update them.
 */
package com.prilavel.persiandatetimepicker;

import com.prilavel.datepicker.databinding.DialogPickerBinding;
import com.prilavel.datepicker.view.PersianDatePickerView;
import com.prilavel.datepicker.view.TimePickerView;

/**
 * Keeps the sheet's date and time titles in step with its pickers.
 */
public final class DatePickerChangeListener implements PersianDatePickerView.OnDateChangedListener, TimePickerView.OnTimeChangedListener {
    public final DialogPickerBinding binding;
    public final DateTimePickerBottomSheet sheet;

    /**
     * One instance can be registered as both the date listener and the time listener, sharing
     * these two references.
     */
    public DatePickerChangeListener(DialogPickerBinding binding, DateTimePickerBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        DateTimePickerBottomSheet.onDateChanged(sheet, binding, year, month, day);
    }

    @Override
    public void onTimeChanged(int hourOfDay, int minute) {
        DateTimePickerBottomSheet.onTimeChanged(sheet, binding, hourOfDay, minute);
    }
}
