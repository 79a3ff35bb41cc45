/*
 * Check box that applies the Medium font asset once the superclass constructor finishes, so this
 * font replaces any from attributes. Setup is skipped in the layout editor preview.
 */
package com.prilavel.base.customview.customcheckbox;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class IranSansMediumCheckBox extends AppCompatCheckBox
{
    /**
     * One Typeface per process for this class: created lazily in setFont and reused by every later
     * check box.
     */
    private static Typeface iranSansMedium;

    public IranSansMediumCheckBox(Context context)
    {
        super(context);
        if (!isInEditMode())
            setupView(context);
    }

    private void setFont(Context context)
    {
        if (iranSansMedium == null)
            iranSansMedium = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans(FaNum)_Medium.ttf");
    }

    private void setupView(Context context)
    {
        setFont(context);
        setTypeface(iranSansMedium);
    }


    public IranSansMediumCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansMediumCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

}
