/*
 * Holds a reference to the OTP fragment and declares no behavior.
 */
package otp;

import com.prilavel.payment.login.ui.otp.OtpFragment;

public final class OtpFragmentHolder {
    public final OtpFragment fragment;

    public OtpFragmentHolder(OtpFragment otpFragment) {
        this.fragment = otpFragment;
    }
}
