/*
 * Handles the no-internet dialog for the OTP screen. Closing does nothing. Retry sends the code
 * currently typed in the OTP view, with the fragment's phone number and country code, through the
 * view model.
 */
package otp;

import com.prilavel.babonnaeim.databinding.FragmentOtpBinding;
import com.prilavel.base.DialogCallback;
import com.prilavel.payment.login.ui.otp.OtpFragment;

public final class OtpRetryListener implements DialogCallback {
    public final OtpFragment fragment;

    public OtpRetryListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCloseDialog() {
    }

    @Override
    public final void onRetryClickInDialogSelectInternet() {
        OtpFragment otpFragment = fragment;
        FragmentOtpBinding binding = otpFragment.binding;
        // A missing binding throws instead of silently skipping the retry.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String otp = binding.otpView.getOtp();
        // With no code reported by the view, retry sends nothing.
        if (otp != null) {
            otpFragment.get_viewModel().callSendOtpWebservice(otp, otpFragment.phoneNumber, otpFragment.countryCode);
        }
    }
}
