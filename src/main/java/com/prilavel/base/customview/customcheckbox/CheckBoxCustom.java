/*
 * Check box that swaps its typeface for the light font asset right after the superclass
 * constructor, so XML fonts are overridden. Edit mode is skipped so the preview never reads the
 * asset.
 */
package com.prilavel.base.customview.customcheckbox;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBoxCustom extends AppCompatCheckBox
{
    /**
     * Class-wide cache: filled by the first instance that needs it and reused by the rest.
     */
    private static Typeface iranSansLight;

    public CheckBoxCustom(Context context)
    {
        super(context);
        if (!isInEditMode())
            setupView(context);
    }

    private void setFont(Context context)
    {
        if (iranSansLight == null)
            iranSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf");
    }

    private void setupView(Context context)
    {
        setFont(context);
        setTypeface(iranSansLight);
    }

    public CheckBoxCustom(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public CheckBoxCustom(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

}
