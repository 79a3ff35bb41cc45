/*
 * Routes a click to a static handler of the date-time bottom sheet, chosen by the selector fixed
 * at construction, so one class can serve several buttons.
 */
package com.prilavel.persiandatetimepicker;

import android.view.View;

public final class DateTimePickerClickListener implements View.OnClickListener {

	public final int selector;
	public final DateTimePickerBottomSheet bottomSheet;

	public DateTimePickerClickListener(DateTimePickerBottomSheet bottomSheet, int selector) {
		this.selector = selector;
		this.bottomSheet = bottomSheet;
	}

	@Override
	public final void onClick(View view) {
		// The selector picks which button of the bottom sheet was clicked
		switch (selector) {
			// Only 0 goes to the negative handler; every other value goes to close.
			case 0:
				DateTimePickerBottomSheet.onNegativeClick(bottomSheet, view);
				return;
			default:
				DateTimePickerBottomSheet.onCloseClick(bottomSheet, view);
				return;
		}
	}

}
