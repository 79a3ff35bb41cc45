/*
 * Radio button drawn in the typeface from fonts/IRANSansMobile(FaNum).ttf. Outside isInEditMode(),
 * each constructor runs setupView, which calls setFont before setTypeface so the static field is
 * filled before it is applied. The asset is read only while that field is still null.
 */
package com.prilavel.base.customview.customradiobutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class IranSansRegularRadioButton extends AppCompatRadioButton {
    /**
     * Shared by all instances of this class; null until the first non-preview setup.
     */
    private static Typeface iranSansRegular = null;


    public IranSansRegularRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            setupView(context);
    }

    public IranSansRegularRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansRegularRadioButton(Context context) {
        super(context);
        if (!isInEditMode())
            setupView(context);
    }

    private void setFont(Context context) {
        if (iranSansRegular == null)
            iranSansRegular = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum).ttf");
    }

    private void setupView(Context context) {
        setFont(context);
        setTypeface(iranSansRegular);
    }


}
