/*
 * Text view drawn in the typeface from fonts/IRANSansMobile(FaNum).ttf. Except in the layout
 * preview, each constructor runs setupView. That method calls setFont to load the typeface into
 * the static field when it is null, then sets it on the view, so instances share one loaded
 * typeface.
 */
package com.prilavel.base.customview.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IranSansRegularTextView extends AppCompatTextView {
    /**
     * Class-wide cache that stays null until the first non-preview instance is set up.
     */
    private static Typeface iranSansRegular = null;


    public IranSansRegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansRegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansRegularTextView(Context context) {
        super(context);
        if (!isInEditMode())
            setupView(context);
    }

    private void setFont(Context context) {
        if (iranSansRegular == null)
            iranSansRegular = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum).ttf");
    }

    private void setupView(Context context) {
        setFont(context);
        setTypeface(iranSansRegular);
    }
}
