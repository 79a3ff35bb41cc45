package com.prilavel.persiandatetimepicker;

import android.view.View;

public final class DateTimePickerClickListener implements View.OnClickListener {

	public final int selector;
	public final DateTimePickerBottomSheet obj;

	public DateTimePickerClickListener(DateTimePickerBottomSheet obj, int selector) {
		this.selector = selector;
		this.obj = obj;
	}

	@Override
	public final void onClick(View view) {
		// The selector picks which button of the bottom sheet was clicked
		switch (selector) {
			case 0:
				DateTimePickerBottomSheet.onNegativeClick(obj, view);
				return;
			// Any selector other than 0 runs the negative handler, so unknown values cancel rather
			// than confirm.
			default:
				DateTimePickerBottomSheet.onCloseClick(obj, view);
				return;
		}
	}

}
