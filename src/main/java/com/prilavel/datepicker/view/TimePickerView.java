/*
 * Builds a horizontal pair of number pickers, for minutes and hours, bounded to 0–59 and 0–23 and
 * preset to the device's current time. Both pickers share one change listener, which reads the
 * current values of both pickers and reports them together to the registered
 * OnTimeChangedListener. The caller therefore always gets a full hour and minute pair. The setters
 * move the pickers directly, and the typeface goes to both pickers through MultiAction.
 */
package com.prilavel.datepicker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.prilavel.persiandatetimepicker.view.MthNumberPicker;

import app.downloads.MultiAction;

/**
 * 24-hour time picker of the date-time sheet: hour and minute number pickers.
 */
public class TimePickerView extends LinearLayout {

    /** Told the selected hour and minute after each change. */
    public interface OnTimeChangedListener {
        void onTimeChanged(int hourOfDay, int minute);
    }

    private final MthNumberPicker hourPicker;
    private final MthNumberPicker minutePicker;
    private OnTimeChangedListener listener;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The minute picker is added first, so it takes the first slot in the layout order. Each
        // picker gets zero width and weight 1, so the two split the width equally.
        minutePicker = new MthNumberPicker(context, null);
        hourPicker = new MthNumberPicker(context, null);
        addView(minutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(hourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        // Calendar.getInstance uses the default time zone. HOUR_OF_DAY runs 0–23, which matches
        // the hour picker's range.
        java.util.Calendar now = java.util.Calendar.getInstance();
        hourPicker.setValue(now.get(java.util.Calendar.HOUR_OF_DAY));
        minutePicker.setValue(now.get(java.util.Calendar.MINUTE));
        // The lambda ignores which picker fired and its old and new values. It reads both pickers
        // so the report always holds the pair.
        NumberPicker.OnValueChangeListener changeListener = (picker, oldValue, newValue) -> {
            // Changes made before a listener is registered are dropped, not queued.
            if (listener != null) {
                listener.onTimeChanged(hourPicker.getValue(), minutePicker.getValue());
            }
        };
        hourPicker.setOnValueChangedListener(changeListener);
        minutePicker.setOnValueChangedListener(changeListener);
    }

    public int getSelectedHour() {
        return hourPicker.getValue();
    }

    public int getSelectedMinute() {
        return minutePicker.getValue();
    }

    public void setHour(int hour) {
        hourPicker.setValue(hour);
    }

    public void setMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public void setTypeFace(Typeface typeface) {
        MultiAction.applyTypeface(hourPicker, typeface);
        MultiAction.applyTypeface(minutePicker, typeface);
    }

    /**
     * Only one listener is held: a new one replaces the old, and null stops the reports.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }
}
