package com.prilavel.base.customview.customcheckbox;

import android.content.Context;
import android.util.AttributeSet;

import com.MyApplication;
import com.bumptech.glide.c_2;

/**
 * Bordered checkbox with the medium IRANSans face, replacing the one the superclass constructor
 * applied.
 */
public class IranSansMediumCheckBoxWithBorder extends CheckBoxCustomWithBorder
{
    public IranSansMediumCheckBoxWithBorder(Context context)
    {
        super(context);
        if (!isInEditMode())
            setupTextView();
    }

    private void setupTextView()
    {
        // Cache shared with MaterialButtonMedium; loaded once from the application context.
        if (c_2.b == null)
            c_2.b = c_2.B(MyApplication.getAppContext(), "IRANSans(FaNum)_Medium.ttf");
        setTypeface(c_2.b);
    }


    public IranSansMediumCheckBoxWithBorder(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setupTextView();
    }

    public IranSansMediumCheckBoxWithBorder(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupTextView();
    }

}
