/*
 * Text view drawn in the light typeface read from fonts/IRANSansMobile(FaNum)_Light.ttf. Each
 * constructor calls setupTextView, except in the layout preview. setupTextView calls setFont first
 * so the static cache holds the typeface before setTypeface uses it. The asset is opened only on
 * the first such setup.
 */
package com.prilavel.base.customview.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IranSansLightTextView extends AppCompatTextView {

    /**
     * Private cache for this class alone, separate from other classes that read the same file.
     */
    private static Typeface iranSansLight = null;

    public IranSansLightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            setupTextView(context);

    }

    public IranSansLightTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupTextView(context);

    }

    public IranSansLightTextView(Context context) {
        super(context);
        if (!isInEditMode())
            setupTextView(context);
    }

    private void setFont(Context context) {
        if (iranSansLight == null)
            iranSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf");
    }

    private void setupTextView(Context context) {
        setFont(context);
        setTypeface(iranSansLight);
    }
}
