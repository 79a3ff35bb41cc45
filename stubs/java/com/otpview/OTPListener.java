/*
 * Stand-in for the OTP box view library (not served): the listener the OTP screen sets on the view.
 */
package com.otpview;

public interface OTPListener {
    /** Called on every change of the typed code. */
    void onInteractionListener();

    /** Called when every box is filled. */
    void onOTPComplete(String otp);
}
