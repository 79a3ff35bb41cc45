/*
 * Stand-in for the OTP box view library (not served): one digit field for the whole code
 * (5 digits unless the layout sets android:maxLength), with the members the OTP screen calls.
 */
package com.otpview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class OtpTextView extends FrameLayout {
    private static final int LENGTH = 5;

    /** The boxes of the code; here one field holds every digit. */
    public List<ItemView> a = new ArrayList<>();

    private final ItemView field;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new ItemView(context, LENGTH);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        a.add(field);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == LENGTH) otpListener.onOTPComplete(s.toString());
            }
        });
    }

    public String getOtp() {
        return field.getText().toString();
    }

    public void setOTP(String otp) {
        field.setText(otp);
    }

    public void setOtpListener(OTPListener listener) {
        this.otpListener = listener;
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }
}
