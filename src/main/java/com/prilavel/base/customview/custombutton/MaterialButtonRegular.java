package com.prilavel.base.customview.custombutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ApiClientBase;
import com.google.android.material.button.MaterialButton;

/**
 * Material button using the typeface from ApiClientBase.mediumTypeface(), set after the superclass constructor so it
 * overrides any XML font. Edit mode is not skipped.
 */
public class MaterialButtonRegular extends MaterialButton
{

    public MaterialButtonRegular(@NonNull Context context)
    {
        super(context);
        setupTextView();
    }

    private void setupTextView()
    {
        setTypeface(ApiClientBase.mediumTypeface());
    }

    public MaterialButtonRegular(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        setupTextView();
    }

    public MaterialButtonRegular(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupTextView();
    }
}
