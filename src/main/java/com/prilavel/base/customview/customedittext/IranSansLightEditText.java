package com.prilavel.base.customview.customedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import ime.KeyImeChangeListener;

import com.bumptech.glide.ApiClientBase;

/**
 * Edit text whose typeface comes from ApiClientBase.textTypeface(). Setup is skipped while isInEditMode() is true, so
 * the preview shows the default font.
 */
public class IranSansLightEditText extends AppCompatEditText {

    private Context context;
    private KeyImeChangeListener keyImeChangeListener;

    public IranSansLightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setupTextView();
    }

    public IranSansLightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupTextView();
    }

    public IranSansLightEditText(Context context) {
        super(context);
        this.context = context;

        if (!isInEditMode())
            setupTextView();
    }

    /**
     * Runs after super has applied the XML attributes, so this typeface overrides any font given
     * by style or attribute.
     */
    private void setupTextView() {
        setTypeface(ApiClientBase.textTypeface());
    }

    // The listener is ignored.
    public void setKeyImeChangeListener(KeyImeChangeListener keyImeChangeListener) {
    }

    // Key events before the IME are never consumed.
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return false;
    }

}
