/*
 * Shows a check box whose box is one of three font-glyph drawables, chosen by an integer state (0
 * unchecked, 1 intermediate, 2 checked). Every constructor runs the same sequence: it loads the
 * shared text font, rebuilds the shared glyph drawables, then resets to unchecked and hooks up
 * clicks. User taps only alternate between checked and unchecked, and each tap reports the new
 * state to a listener. The intermediate state can be reached only through setState.
 */
package com.prilavel.widget;

import com.prilavel.babonnaeim.R;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import drawable.TextIconDrawable;

import app.utils.CheckBoxChangeListener;

public class CheckBoxTriStates extends AppCompatCheckBox {

    public static final int UNCHECKED = 0;
    public static final int INTERMEDIATE = 1;
    public static final int CHECKED = 2;
    private static Typeface iranSansRegular = null;
    /**
     * Static, so all instances share one array, indexed directly by state. Each constructor
     * rebuilds all three entries, replacing the drawables that earlier instances reference.
     */
    private static TextIconDrawable[] checkboxStatesDrawable = new TextIconDrawable[3];
    private CheckBoxChangeListener mListener;
    private Context context;
    private int state;

    public CheckBoxTriStates(Context context) {
        super(context);
        this.context = context;
        setupTextView();
        // initiateDrawable must run before init, because init calls updateBtn, which reads the
        // drawable array.
        initiateDrawable();
        init();
    }

    private void init() {
        state = UNCHECKED;
        updateBtn();
        setCompoundDrawables(null, null, null, null);
        // The isChecked value from CompoundButton is ignored; toggleState works only from its own
        // state field.
        setOnCheckedChangeListener((buttonView, isChecked) -> toggleState(buttonView, isChecked));
    }

    private void initiateDrawable() {
        Typeface chb_Font = Typeface.createFromAsset(getContext().getAssets(), "fonts/bs_fonticon.ttf");
        // Entry i of the checkboxStates string array becomes the glyph for state i, so that array
        // needs at least three items in state order.
        for (int i = 0; i < 3; i++) {
            TextIconDrawable drawable = new TextIconDrawable(getContext());
            drawable.setTextSize(22f);
            drawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            drawable.setTypeface(chb_Font);
            drawable.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
            drawable.setText(getResources().getStringArray(R.array.checkboxStates)[i]);
            checkboxStatesDrawable[i] = drawable;
        }
    }

    private void toggleState(CompoundButton buttonView, boolean isChecked) {
        // Any state other than CHECKED, including INTERMEDIATE, becomes CHECKED, and CHECKED
        // becomes UNCHECKED: 0 -> 2, 1 -> 2, 2 -> 0.
        if (state != CHECKED) {
            state = CHECKED;
        } else {
            state = UNCHECKED;
        }

        // The listener must be set through setListener before the first tap, since it is called
        // unguarded. It receives the new state before the drawable changes.
        this.mListener.onCheckBoxChangedListener(state);

        updateBtn();
    }

    private void setFont(Context cntx) {
        // The static cache means the font asset is read only once per process.
        if (iranSansRegular == null)
            iranSansRegular = Typeface.createFromAsset(cntx.getAssets(), "fonts/IRANSansMobile(FaNum).ttf");
    }

    private void setupTextView() {
        setFont(context);
        setTypeface(iranSansRegular);

    }

    private void updateBtn() {
        setButtonDrawable(checkboxStatesDrawable[state]);
    }

    public int getState() {
        return state;
    }

    public void setListener(CheckBoxChangeListener listener) {
        mListener = listener;
    }

    public void setState(int st) {
        // st must be 0, 1 or 2, because it indexes the three-entry drawable array. Unlike a tap,
        // this call does not notify the listener.
        state = st;
        updateBtn();
    }

    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupTextView();
        initiateDrawable();
        init();

    }

    public CheckBoxTriStates(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupTextView();
        initiateDrawable();
        init();
    }

}
