/*
 * Button whose typeface, after the superclass constructor runs, is set to the regular font read
 * from the app's assets. Because the font is set last, it overrides any font from attributes. Edit
 * mode keeps the default font so the preview does not read the asset.
 */
package com.prilavel.base.customview.custombutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class IranSansRegularButton extends AppCompatButton
{
    /**
     * Loaded at most once per process by setFont and reused by every instance.
     */
    private static Typeface iranSansRegular;

    public IranSansRegularButton(Context context)
    {
        super(context);
        if (!isInEditMode())
            setupView(context);
    }

    private void setFont(Context context)
    {
        if (iranSansRegular == null)
            iranSansRegular = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum).ttf");
    }

    private void setupView(Context context)
    {
        setFont(context);
        setTypeface(iranSansRegular);
    }


    public IranSansRegularButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansRegularButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

}
