/*
 * Check box whose box is replaced by a glyph drawn as text. Two TextIconDrawables, one unchecked
 * and one checked, are built from R.array.checkbox_state and color resources, and the button
 * drawable switches between them. Each constructor sets the context field, applies the medium
 * typeface, builds both drawables and then wires the listener. That order matters because the
 * drawables resolve colors through the context, and updateButton reads the drawables.
 */
package com.prilavel.base.customview.customcheckbox;

import app.utils.CheckBoxChangeListener;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.ApiClientBase;
import com.prilavel.babonnaeim.R;

import drawable.TextIconDrawable;

public class CheckBoxCustomWithBorder extends AppCompatCheckBox
{
    /**
     * Index 0 holds the unchecked glyph and index 1 the checked one. The array is static, so each
     * constructor rebuilds both entries, and every instance reads the latest ones.
     */
    private static final TextIconDrawable[] checkboxStatesDrawable = new TextIconDrawable[2];

    private CheckBoxChangeListener mListener;
    private final Context context;

    public CheckBoxCustomWithBorder(Context context)
    {
        super(context);
        this.context = context;
        setupTextView();
        initiateDrawable();
        init();
    }

    private void init()
    {
        // Starts with the drawable for the current checked state; the listener swaps it whenever
        // the checked state changes.
        updateButton(isChecked());
        // Clears the four compound drawables; the state glyph is shown only through the button
        // drawable.
        setCompoundDrawables(null, null, null, null);
        setOnCheckedChangeListener(this::handleCheckedChange);
    }

    /**
     * Here we initiate all state drawable
     */
    private void initiateDrawable()
    {
        checkboxStatesDrawable[0] = makeDrawableOfFontIcon(R.color.color_divider_list, 0);
        checkboxStatesDrawable[1] = makeDrawableOfFontIcon(R.color.colorAccent, 1);
    }

    private void handleCheckedChange(CompoundButton compoundButton, boolean isChecked)
    {
        updateButton(isChecked);
    }

    private TextIconDrawable makeDrawableOfFontIcon(int color, int index)
    {
        Typeface iconTypeface = ApiClientBase.iconTypeface();

        TextIconDrawable textIconDrawable = new TextIconDrawable(getContext());
        textIconDrawable.setTextSize(26.0F);
        textIconDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        textIconDrawable.setTypeface(iconTypeface);
        int colorId = ContextCompat.getColor(context, color);
        textIconDrawable.setTextColor(colorId);

        // The index ties glyph to color: 0 pairs color_divider_list with the unchecked glyph, and
        // 1 pairs colorAccent with the checked glyph.
        final String fontIcon = getResources().getStringArray(R.array.checkbox_state)[index];
        textIconDrawable.setText(fontIcon);

        return textIconDrawable;
    }

    private void setupTextView()
    {
        setTypeface(ApiClientBase.mediumTypeface());
    }

    public CheckBoxCustomWithBorder(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        setupTextView();
        initiateDrawable();
        init();
    }

    public CheckBoxCustomWithBorder(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupTextView();
        initiateDrawable();
        init();
    }

    @Override
    public void setChecked(boolean checked)
    {
        // super.setChecked notifies the listener only when the state actually changes, so the
        // explicit updateButton also covers calls that repeat the current state.
        super.setChecked(checked);
        updateButton(checked);
    }

    public void setListener(CheckBoxChangeListener listener)
    {
    }

    private void updateButton(boolean isChecked)
    {
        if (isChecked)
            setButtonDrawable(checkboxStatesDrawable[1]);
        else
            setButtonDrawable(checkboxStatesDrawable[0]);
    }
}
