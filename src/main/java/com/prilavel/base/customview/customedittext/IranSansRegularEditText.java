package com.prilavel.base.customview.customedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import ime.KeyImeChangeListener;

import com.bumptech.glide.ApiClientBase;

/**
 * Edit text whose typeface comes from ApiClientBase.mediumTypeface(). Setup is skipped while isInEditMode() is true, so
 * the preview shows the default font.
 */
public class IranSansRegularEditText extends AppCompatEditText {

    private KeyImeChangeListener keyImeChangeListener;


    public IranSansRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setupTextView();
    }

    public IranSansRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupTextView();
    }

    public IranSansRegularEditText(Context context) {
        super(context);

        if (!isInEditMode())
            setupTextView();
    }

    /**
     * Runs after super has applied the XML attributes, so this typeface overrides any font set
     * there.
     */
    private void setupTextView() {
        setTypeface(ApiClientBase.mediumTypeface());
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
