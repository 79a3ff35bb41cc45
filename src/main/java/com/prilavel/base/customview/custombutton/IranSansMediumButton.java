/*
 * Button that replaces its typeface with the Medium font asset once the superclass constructor has
 * applied XML and style attributes, so this font wins over any font given there. In the layout
 * editor preview, isInEditMode() is true and the default font is kept.
 */
package com.prilavel.base.customview.custombutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class IranSansMediumButton extends AppCompatButton
{
    /**
     * Stays null until the first instance outside the preview loads it. It is then shared by every
     * later instance of this class.
     */
    private static Typeface iranSansMedium;

    public IranSansMediumButton(Context context)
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


    public IranSansMediumButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansMediumButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

}
