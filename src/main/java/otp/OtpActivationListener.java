/*
 * Passes user-check results to the OTP fragment and picks the next step from how the fragment was
 * opened. When it was opened from the profile, activation and payment results only finish the
 * hosting activity. When its auth type is PROFILE, activation opens personal info. Other cases,
 * errors and device-management requests are all handled by the fragment's own methods.
 */
package otp;

import app.navigation3.DeepLinkTarget;

import app.notify.CheckUserListener;

import com.prilavel.payment.login.ui.otp.OtpFragment;
import com.prilavel.payment.main.data.model.CheckUidResponse;

public final class OtpActivationListener implements CheckUserListener {
    public final OtpFragment fragment;

    public OtpActivationListener(OtpFragment otpFragment) {
        this.fragment = otpFragment;
    }

    @Override
    public final void onAfterActivateUser(String first, String second, boolean flag) {
        OtpFragment otpFragment = this.fragment;
        if (otpFragment.isFromProfile) {
            // requireActivity throws when the fragment is detached, so a late result is dropped
            // instead.
            if (otpFragment.isAdded()) {
                otpFragment.requireActivity().finish();
            }
        } else if (otpFragment.authType == DeepLinkTarget.PROFILE) {
            if (otpFragment.authType != null) {
                otpFragment.openPersonalInfo();
            }
        } else {
            otpFragment.handleAfterActivateUser(first, second);
        }
    }

    @Override
    public final void onOpenPaymentOrGiftWebView(CheckUidResponse checkUidResponse) {
        // Throws if the response is null, before any fragment state is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkUidResponse, "response");
        OtpFragment otpFragment = this.fragment;
        if (otpFragment.isFromProfile) {
            if (otpFragment.isAdded()) {
                otpFragment.requireActivity().finish();
            }
        } else {
            otpFragment.handleOpenPaymentOrGiftWebView(checkUidResponse);
        }
    }

    @Override
    public final void onShowError(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.fragment.handleShowError(message);
    }

    @Override
    public final void onShowManageActiveDevicesScreen() {
        this.fragment.handleShowManageActiveDevicesScreen();
    }
}
