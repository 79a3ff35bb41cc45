/*
 * Material button whose typeface comes from the static ApiClientBase.mediumTypeface field. When
 * that field is still null, it is filled through ApiClientBase.assetFont using the application
 * context rather than the view's context. Each constructor sets the font after super(...), so it
 * overrides XML and style fonts. Unlike the AppCompat buttons, this code also runs in the layout
 * editor preview.
 */
package com.prilavel.base.customview.custombutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.MyApplication;
import com.bumptech.glide.ApiClientBase;
import com.google.android.material.button.MaterialButton;

public class MaterialButtonMedium extends MaterialButton
{

    public MaterialButtonMedium(@NonNull Context context)
    {
        super(context);
        setupTextView();
    }

    private void setupTextView()
    {
        // ApiClientBase.mediumTypeface is also filled by IranSansMediumCheckBoxWithBorder, so either class may load it
        // first.
        if (ApiClientBase.mediumTypeface == null)
            ApiClientBase.mediumTypeface = ApiClientBase.assetFont(MyApplication.getAppContext(), "IRANSans(FaNum)_Medium.ttf");
        setTypeface(ApiClientBase.mediumTypeface);
    }

    public MaterialButtonMedium(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        setupTextView();
    }

    public MaterialButtonMedium(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupTextView();
    }
}
