/*
 * Edit text that draws its text in the typeface read from the fonts/IRANSansMobile(FaNum).ttf
 * asset. Each constructor calls setupView unless isInEditMode() is true, so the layout preview
 * keeps the default font. setupView first has setFont fill the shared static typeface if it is
 * still null, then applies it, so later instances reuse the object built by the first one set up.
 */
package com.prilavel.base.customview.customedittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import ime.KeyImeChangeListener;

public class IranSansEditText extends AppCompatEditText {

    /**
     * Class-wide cache shared by every instance; it stays null until the first setup outside edit
     * mode.
     */
    private static Typeface iranSansRegular = null;
    private Context context;
    private KeyImeChangeListener keyImeChangeListener;

    public IranSansEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setupView(context);
    }

    public IranSansEditText(Context context) {
        super(context);
        this.context = context;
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

    // The listener is ignored.
    public void setKeyImeChangeListener(KeyImeChangeListener keyImeChangeListener) {
    }

    // Key events before the IME are never consumed.
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return false;
    }
}
