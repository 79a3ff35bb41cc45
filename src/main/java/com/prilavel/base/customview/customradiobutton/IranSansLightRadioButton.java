/*
 * Radio button drawn in the light typeface read from fonts/IRANSansMobile(FaNum)_Light.ttf.
 * Outside isInEditMode(), every constructor calls setupTextView. That method loads the typeface
 * into the static field through setFont on first use, then applies it. Later instances skip the
 * asset read.
 */
package com.prilavel.base.customview.customradiobutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class IranSansLightRadioButton extends AppCompatRadioButton {

    /**
     * Class-wide cache. It stays null until the first instance is set up outside the layout
     * preview.
     */
    private static Typeface iranSansLight = null;

    public IranSansLightRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setupTextView(context);
    }

    public IranSansLightRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupTextView(context);
    }

    public IranSansLightRadioButton(Context context) {
        super(context);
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
