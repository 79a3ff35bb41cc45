/*
 * Sets the picker sheet to today's date when the today button is tapped. It builds a calendar for
 * now in the sheet's current calendar mode, shows it in the picker, and passes its year, month and
 * day to the sheet's date-change handler.
 */
package listeners;

import android.view.View;

import com.prilavel.datepicker.databinding.DialogPickerBinding;
import com.prilavel.persiandatetimepicker.DateTimePickerBottomSheet;

import app.calendar2.PersianCalendar;

/**
 * The sheet's "today" button: shows today's date in the date picker and its title.
 */
public final class TodayClickListener implements View.OnClickListener {
    public final DialogPickerBinding binding;
    public final DateTimePickerBottomSheet sheet;

    public TodayClickListener(DialogPickerBinding binding, DateTimePickerBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        PersianCalendar today = new PersianCalendar();
        // The mode is copied before syncFields is called, so the fields are synced after the mode
        // is set.
        today.persianMode = sheet.pCalendar.persianMode;
        today.syncFields();
        binding.datePicker.setDisplayClassDate(today);
        DateTimePickerBottomSheet.onDateChanged(sheet, binding, today.persianYear, today.persianMonth, today.persianDay);
    }
}
