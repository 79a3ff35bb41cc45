/*
 * Stand-in for the OTP box view library (not served): one box of the code. The state picks the
 * text colour: -1 error (red), 2 success (green), anything else normal.
 */
package com.otpview;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class ItemView extends EditText {

    public ItemView(Context context, int length) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setSingleLine(true);
    }

    public void setViewState(int state) {
        if (state == -1) {
            setTextColor(Color.RED);
        } else if (state == 2) {
            setTextColor(Color.rgb(0, 128, 0));
        } else {
            setTextColor(Color.BLACK);
        }
    }
}
