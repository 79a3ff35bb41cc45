package com.prilavel.base.customview.custombutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.MyApplication;
import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;

/**
 * Material button with the medium IRANSans face; unlike the AppCompat variants it also sets the
 * face in edit mode.
 */
public class MaterialButtonMedium extends MaterialButton
{

    public MaterialButtonMedium(@NonNull Context context)
    {
        super(context);
        setupTextView();
    }

    private void setupTextView()
    {
        // c_2.b is also filled by IranSansMediumCheckBoxWithBorder, so either class may load it
        // first.
        if (c_2.b == null)
            c_2.b = c_2.B(MyApplication.getAppContext(), "IRANSans(FaNum)_Medium.ttf");
        setTypeface(c_2.b);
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
