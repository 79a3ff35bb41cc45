/*
 * Regular-font counterpart of the medium icon button. After MaterialButtonRegular's constructor
 * sets the font, the attribute constructors read glyph, size, color and gravity from the
 * MaterialButtonRegularWithFontIcon styleable and build a TextIconDrawable that becomes the
 * Material icon. Here fontIconColor is only ever a color resource id, since it is set solely from
 * getResourceId.
 */
package com.prilavel.base.customview.custombutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.ApiClientBase;
import com.prilavel.babonnaeim.R;

import drawable.TextIconDrawable;

/**
 * Regular button whose icon is a glyph from a string resource, drawn with the ApiClientBase.iconTypeface() typeface.
 */
public class MaterialButtonRegularWithFontIcon extends MaterialButtonRegular
{
    private int fontIconId;
    private int fontIconGravity;
    private int fontIconSize;
    private int fontIconColor;


    /**
     * Reads no attributes, so all fields stay 0 and no icon is built until setFontIcon supplies a
     * string resource id. The icon size then remains 0.
     */
    public MaterialButtonRegularWithFontIcon(@NonNull Context context)
    {
        super(context);
    }


    private TextIconDrawable convertFontIconToDrawable(Context context, String fontIcon)
    {
        Typeface iconTypeface = ApiClientBase.iconTypeface();

        TextIconDrawable textIconDrawable = new TextIconDrawable(getContext());
        textIconDrawable.setTextSize(fontIconSize);
        textIconDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        textIconDrawable.setTypeface(iconTypeface);
        textIconDrawable.setText(fontIcon);
        // 0 is what readFontIconSize stores when no color attribute was given, and the drawable
        // then keeps its own text color.
        if (fontIconColor != 0)
        {
            int colorId = ContextCompat.getColor(context, fontIconColor);
            textIconDrawable.setTextColor(colorId);
        }

        return textIconDrawable;
    }

    private void readFontIconSize(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // Any attribute absent from both the XML and the defStyleAttr style reads as 0, which the
        // rest of the class treats as "not set".
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialButtonRegularWithFontIcon, defStyleAttr, 0);
        try
        {
            fontIconSize = typedArray.getInt(R.styleable.MaterialButtonRegularWithFontIcon_fontIconSize, 0);
            fontIconColor = typedArray.getResourceId(R.styleable.MaterialButtonRegularWithFontIcon_fontIconColor, 0);
            fontIconId = typedArray.getResourceId(R.styleable.MaterialButtonRegularWithFontIcon_fontIcon, 0);
            fontIconGravity = typedArray.getInt(R.styleable.MaterialButtonRegularWithFontIcon_fontIconGravity, 0);
        } finally
        {
            // Released in finally so a failing read still returns the array.
            typedArray.recycle();
        }
    }

    private void setFontIconAsDrawable(@NonNull Context context)
    {
        // Calling setFontIcon(0) takes the else branch and clears the icon with setIcon(null).
        if (fontIconId != 0)
        {
            String icon = context.getResources().getString(fontIconId);
            setIcon(convertFontIconToDrawable(context, icon));
            setGravity();
        } else
            setIcon(null);
    }

    private void setGravity()
    {
        // Gravity 0 leaves MaterialButton's current icon gravity in place.
        if (this.fontIconGravity != 0)
            setIconGravity(fontIconGravity);
    }

    private void setupFontIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        readFontIconSize(context, attrs, defStyleAttr);
        setFontIconAsDrawable(context);
    }


    public void setFontIcon(int fontIconId)
    {
        this.fontIconId = fontIconId;
        setFontIconAsDrawable(getContext());
    }

    /**
     * Changes only the gravity; the drawable is not rebuilt. Passing 0 stores 0 but keeps the last
     * applied gravity: set a nonzero value, then 0, and the button keeps the nonzero gravity.
     */
    public void setFontIconGravity(int fontIconGravity)
    {
        this.fontIconGravity = fontIconGravity;
        setGravity();
    }

    public MaterialButtonRegularWithFontIcon(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setupFontIcon(context, attrs, 0);
    }

    public MaterialButtonRegularWithFontIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupFontIcon(context, attrs, defStyleAttr);
    }
}
