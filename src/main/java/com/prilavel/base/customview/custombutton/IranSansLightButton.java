/*
 * Check box that, after the superclass constructor has applied XML and style attributes, replaces
 * its typeface with the light font read from "fonts/IRANSansMobile(FaNum)_Light.ttf" in the app's
 * assets. The font setup is skipped in the layout editor preview.
 */
package com.prilavel.base.customview.custombutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class IranSansLightButton extends AppCompatButton
{
    /**
     * Static cache shared by every instance. The first button built outside the preview loads the
     * asset, and later buttons reuse that Typeface.
     */
    private static Typeface iranSansLight;

    public IranSansLightButton(Context context)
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

    public IranSansLightButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansLightButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

}
