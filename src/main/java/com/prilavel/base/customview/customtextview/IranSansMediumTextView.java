/*
 * Text view drawn in the medium typeface read from fonts/IRANSans(FaNum)_Medium.ttf. Outside
 * isInEditMode(), each constructor calls setupView, which makes setFont fill the static typeface
 * when it is null and then applies it. Every later instance reuses that single object.
 */
package com.prilavel.base.customview.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IranSansMediumTextView extends AppCompatTextView {

    /**
     * Null until the first setup outside the layout preview loads the asset.
     */
    private static Typeface iranSansMedium = null;

    public IranSansMediumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansMediumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansMediumTextView(Context context) {
        super(context);
        if (!isInEditMode())
            setupView(context);
    }

    private void setFont(Context context) {
        if (iranSansMedium == null)
            iranSansMedium = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans(FaNum)_Medium.ttf");
    }

    private void setupView(Context context) {
        setFont(context);
        setTypeface(iranSansMedium);
    }

}
