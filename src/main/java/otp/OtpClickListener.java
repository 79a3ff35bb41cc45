/*
 * One listener class serves three OTP controls, chosen by the action code fixed at construction.
 * Code 0 calls the verify handler, code 1 calls the resend handler, and any other code calls the
 * edit-phone handler, each given the fragment and the clicked view.
 */
package otp;

import android.view.View;

import com.prilavel.payment.login.ui.otp.OtpFragment;

public final class OtpClickListener implements View.OnClickListener {
    public final int action;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment otpFragment, int action) {
        this.action = action;
        this.fragment = otpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        OtpFragment otpFragment = this.fragment;
        switch (action) {
            case 0:
                OtpFragment.onVerifyOtpClick$lambda$3$lambda$2(otpFragment, view);
                break;
            case 1:
                OtpFragment.onResendOtpClick$lambda$5$lambda$4(otpFragment, view);
                break;
            // Any code other than 0 or 1 ends up here, so an unexpected code edits the phone
            // number instead of failing.
            default:
                OtpFragment.onEditPhoneNumberClick$lambda$6(otpFragment, view);
                break;
        }
    }
}
