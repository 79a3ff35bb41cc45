/*
 * Medium-font Material button whose icon is a glyph string drawn by a TextIconDrawable in the icon
 * typeface and passed to setIcon. The attribute constructors read size, color, glyph and gravity,
 * then build the icon. setFontIcon and setFontIconColor each change one value and rebuild the
 * whole drawable. A value of 0 in any icon field means "not set".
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

public class MaterialButtonMediumWithFontIcon extends MaterialButtonMedium
{
    private int fontIconId;
    private int fontIconGravity;
    private int fontIconSize;
    /**
     * Holds either a color resource id, when read from XML and resolved through ContextCompat, or
     * a raw color value, when given to setFontIconColor. fromTheme tells which.
     */
    private int fontIconColor;

    /**
     * Once setFontIconColor sets this flag it stays true, so every later rebuild applies
     * fontIconColor as a raw color, even 0.
     */
    private boolean fromTheme = false;

    /**
     * No attributes are read here, so all icon fields stay 0. The icon is left as the superclass
     * set it until setFontIcon is called.
     */
    public MaterialButtonMediumWithFontIcon(@NonNull Context context)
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
        // A raw color is applied even when it is 0. A resource id of 0 means no color was given,
        // and the drawable keeps its own text color.
        if (fromTheme)
            textIconDrawable.setTextColor(fontIconColor);
        else if (fontIconColor != 0)
        {
            int colorId = ContextCompat.getColor(context, fontIconColor);
            textIconDrawable.setTextColor(colorId);
        }

        return textIconDrawable;
    }

    private void readFontIconSize(Context context, AttributeSet attrs, int defStyleAttr)
    {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialButtonRegularWithFontIcon, defStyleAttr, 0);
        try
        {
            fontIconSize = typedArray.getInt(R.styleable.MaterialButtonRegularWithFontIcon_fontIconSize, 0);
            fontIconColor = typedArray.getResourceId(R.styleable.MaterialButtonRegularWithFontIcon_fontIconColor, 0);
            fontIconId = typedArray.getResourceId(R.styleable.MaterialButtonRegularWithFontIcon_fontIcon, 0);
            fontIconGravity = typedArray.getInt(R.styleable.MaterialButtonRegularWithFontIcon_fontIconGravity, 0);
        } finally
        {
            // Recycled in finally so the TypedArray is released even if one of the reads throws.
            typedArray.recycle();
        }
    }

    private void setFontIconAsDrawable(@NonNull Context context)
    {
        // An id of 0 removes any icon. Otherwise the glyph string becomes a fresh drawable built
        // with the current size and color, and the gravity is reapplied.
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
        if (fontIconGravity != 0)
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


    public void setFontIconColor(int fontIconColor)
    {
        this.fontIconColor = fontIconColor;
        this.fromTheme = true;
        setFontIconAsDrawable(getContext());
    }


    public MaterialButtonMediumWithFontIcon(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setupFontIcon(context, attrs, 0);
    }

    public MaterialButtonMediumWithFontIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupFontIcon(context, attrs, defStyleAttr);
    }
}
