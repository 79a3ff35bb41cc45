/*
 * Checked text view set in the light typeface from fonts/IRANSansMobile(FaNum)_Light.ttf. The
 * typeface is loaded into a static field by setFont and applied by setupTextView, both skipped
 * while isInEditMode() is true. Only the constructor taking attrs exists.
 */
package com.prilavel.base.customview.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;

public class IranSansCheckedTextView extends CheckedTextView {

    /**
     * Public, so outside code can assign it. setFont loads the asset only while it is null, so a
     * preset value is used instead.
     */
    public static Typeface iranSansLight = null;

    public IranSansCheckedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setupTextView(context);
    }

    private void setFont(Context context) {
        if (iranSansLight == null)
            iranSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf");
    }

    private void setupTextView(Context context) {
        setFont(context);
        setTypeface(iranSansLight);
    }
}
