/*
 * A NumberPicker that gives every child view a typeface as it is added, through all three
 * overridden addView forms. The typeface comes from the shared
 * DateTimePickerConfig.defaultTypeface, or from a bundled asset font when that is null.
 */
package com.prilavel.persiandatetimepicker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.prilavel.persiandatetimepicker.DateTimePickerConfig;

import app.downloads.MultiAction;

public class MthNumberPicker extends NumberPicker {

    public MthNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        applyFont(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyFont(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyFont(child);
    }

    /**
     * Reapplies the font starting from the root view rather than from this picker, then redraws.
     */
    public void refreshFont() {
        applyFont(getRootView());
        invalidate();

    }

    public void applyFont(View child) {
        getContext();
        Context context = child.getContext();
        Typeface typeface = DateTimePickerConfig.defaultTypeface;

        // With no shared typeface set, the asset is read again on every call, which means once per
        // added child.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans_fa.ttf");
        }
        MultiAction.applyTypeface(child, typeface);
    }
}
