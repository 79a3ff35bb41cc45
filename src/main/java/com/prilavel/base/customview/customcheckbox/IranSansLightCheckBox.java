/*
 * Check box that replaces its typeface with the light font read from the app's assets, after the
 * superclass constructor has applied XML and style attributes. In the layout editor preview no
 * asset is read and the default font stays.
 */
package com.prilavel.base.customview.customcheckbox;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class IranSansLightCheckBox extends AppCompatCheckBox
{
    /**
     * Static and null until the first non-preview instance loads it, then shared by all instances
     * of this class.
     */
    private static Typeface iranSansLight;

    public IranSansLightCheckBox(Context context)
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

    public IranSansLightCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansLightCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

}
