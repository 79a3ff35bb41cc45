/*
 * Sends the behavior dialog's cancel and confirm presses to the OTP fragment. The fromButton flag
 * and the which index are not passed on, so every cancel and every confirm takes one path.
 */
package otp;

import app.dialog.BehaviorDialogListener;

import com.prilavel.payment.login.ui.otp.OtpFragment;

public final class OtpDialogListener implements BehaviorDialogListener {
    public final OtpFragment fragment;

    public OtpDialogListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void behaviorDialogCancelPressed(boolean fromButton) {
        this.fragment.handleCancelPressed();
    }

    @Override
    public final void behaviorDialogConfirmPressed(int which) {
        this.fragment.handleConfirmPressed();
    }
}
