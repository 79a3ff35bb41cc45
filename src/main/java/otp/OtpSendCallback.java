/*
 * Routes network results of the OTP requests to the view model. Errors are dispatched by request
 * tag: "sendPhone" and "verifyCode" each go to their own handler with the status code and the API
 * error message, and any other tag is dropped. Success starts a coroutine that carries the tag,
 * result, status, phone and country code.
 */
package otp;

import androidx.lifecycle.ViewModelKt;

import api.ApiResponseCallback;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.prilavel.general.network.APIError;
import com.prilavel.payment.login.ui.otp.OtpViewModel;

public final class OtpSendCallback implements ApiResponseCallback {
    public final String countryCode;
    public final String phone;
    public final OtpViewModel viewModel;

    public OtpSendCallback(OtpViewModel otpViewModel, String phone, String countryCode) {
        this.viewModel = otpViewModel;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public final void onError(APIError apiError, String response, int statusCode, String requestTag) {
        String message = null;
        // areEqual accepts a null tag and compares it as unequal, so a null tag falls through to
        // no handler.
        if (kotlin.jvm.internal.Intrinsics.areEqual(requestTag, "sendPhone")) {
            OtpViewModel otpViewModel = this.viewModel;
            // Without an APIError the handler gets a null message.
            if (apiError != null) {
                message = apiError.getMessage();
            }
            otpViewModel.manageSendOtpCodeToThePhoneError(statusCode, message);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestTag, "verifyCode")) {
            OtpViewModel otpViewModel2 = this.viewModel;
            if (apiError != null) {
                message = apiError.getMessage();
            }
            otpViewModel2.handleVerifyOtpCodeError(statusCode, message);
        }
    }

    @Override
    public final void onSuccess(Object result, String response, int statusCode, String requestTag) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpVerificationCoroutine(requestTag, this.viewModel, result, statusCode, this.phone, this.countryCode));
    }
}
