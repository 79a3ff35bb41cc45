/*
 * Holds the settings for the Persian date-time picker: a required fragment manager, labels, year
 * range, colors, arrow icons and the callback told of the chosen date and time. Most fields are
 * public and mutable and are meant to be set after construction. The constructor fills only the
 * labels, three colors and showToday.
 */
package com.prilavel.persiandatetimepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.calendar2.PersianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerConfig {
	public final FragmentManager fragmentManager;
	
	public String titleText;
	public String confirmText;
	public DateTimePickerCallback callback;
	public final String todayText;
	public final String cancelText;


	public int initialYear;
	public boolean showToday;
	

	public PersianCalendar pickerStyle;

	public boolean showWeekDays;
	public int minYear;
	public int maxYear;

	public boolean isRangeLimited;

	@ColorInt
    public int accentColor;

	@ColorInt
	public int headerColor;

	@ColorInt
	public int textColor;

	@ColorInt
	public int unselectedColor;

    @ColorInt
    public final int selectedColor;

	public Drawable leftArrowIcon;

	public Drawable rightArrowIcon;

	/**
	 * Static, so one typeface is shared by every config; MthNumberPicker reads it and loads a
	 * bundled asset font while it is null.
	 */
	public static Typeface defaultTypeface;

	public DateTimePickerConfig(
			@NonNull Context context,
			@NonNull FragmentManager fragmentManager) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
		this.fragmentManager = fragmentManager;
		
		// Fields not assigned here keep Java defaults, for example minYear and maxYear 0,
		// isRangeLimited false and callback null.
		confirmText = "تایید";
		cancelText = "انصراف";
		titleText = "عنوان دیالوگ";
		todayText = "امروز";

		unselectedColor = Color.GRAY;
		selectedColor = Color.WHITE;

		textColor = Color.parseColor("#111111");
		showToday = true;
	}

}
