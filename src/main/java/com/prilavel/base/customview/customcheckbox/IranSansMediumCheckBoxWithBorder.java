/*
 * Bordered check box whose typeface is set twice. The superclass constructor applies
 * ApiClientBase.mediumTypeface(), then, outside the layout editor preview, this class fills the
 * static ApiClientBase.mediumTypeface field from the asset if it is still null and applies it.
 */
package com.prilavel.base.customview.customcheckbox;

import android.content.Context;
import android.util.AttributeSet;

import com.MyApplication;
import com.bumptech.glide.ApiClientBase;

public class IranSansMediumCheckBoxWithBorder extends CheckBoxCustomWithBorder
{
    public IranSansMediumCheckBoxWithBorder(Context context)
    {
        super(context);
        if (!isInEditMode())
            setupTextView();
    }

    /**
     * Private, so it does not override the superclass method of the same name; both run during
     * construction.
     */
    private void setupTextView()
    {
        if (ApiClientBase.mediumTypeface == null)
            ApiClientBase.mediumTypeface = ApiClientBase.assetFont(MyApplication.getAppContext(), "IRANSans(FaNum)_Medium.ttf");
        setTypeface(ApiClientBase.mediumTypeface);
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
