/*
 * Adapts the OTP fragment to FragmentCallback by holding it; declares no methods of its own.
 */
package otp;

import callback.FragmentCallback;

import com.prilavel.payment.login.ui.otp.OtpFragment;

public final class OtpCallbackHolder implements FragmentCallback {
    public final OtpFragment fragment;

    public OtpCallbackHolder(OtpFragment otpFragment) {
        this.fragment = otpFragment;
    }
}
