/*
 * Text view set in the typeface read from the fonts/bs_fonticon.ttf asset. Outside isInEditMode(),
 * each constructor calls setupTextView. That method fills the static cache through setFont and
 * then applies it, so the file is read once and shared by later instances.
 */
package com.prilavel.base.customview.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FontIconTextView extends AppCompatTextView {
    /**
     * Null until the first instance outside the preview runs setFont. After that it is reused as
     * is.
     */
    private static Typeface FONT_ICON_TYPE_FACE = null;

    public FontIconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode())
            setupTextView(context);
    }

    public FontIconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        if(!isInEditMode())
            setupTextView(context);
    }

    public FontIconTextView(Context context) {
        super(context);
        if(!isInEditMode())
            setupTextView(context);
    }

    private void setFont(Context context) {
        if(FONT_ICON_TYPE_FACE == null)
            FONT_ICON_TYPE_FACE = Typeface.createFromAsset(context.getAssets(), "fonts/bs_fonticon.ttf");
    }

    private void setupTextView(Context context) {
        setFont(context);
        setTypeface(FONT_ICON_TYPE_FACE);
    }
}
