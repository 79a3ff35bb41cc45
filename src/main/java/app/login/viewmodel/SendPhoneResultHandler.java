/*
 * Receives API responses for LoginViewModel and passes on only those tagged with the api name
 * "sendPhone"; results for any other api name are dropped silently.
 */
package app.login.viewmodel;

import com.prilavel.general.network.APIError;
import com.prilavel.payment.login.data.model.SendPhoneResponse;
import com.prilavel.payment.login.ui.login.LoginViewModel;

import api.ApiResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SendPhoneResultHandler implements ApiResponseCallback {
    public final LoginViewModel viewModel;

    public SendPhoneResultHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // api.ApiResponseCallback
    public final void onError(APIError error, String url, int code, String apiName) {
        if (Intrinsics.areEqual(apiName, "sendPhone")) {
            // A null error still reaches the view model, as a null message alongside the status
            // code.
            this.viewModel.manageSendPhoneError(code, error != null ? error.getMessage() : null);
        }
    }

    @Override // api.ApiResponseCallback
    public final void onSuccess(Object body, String url, int code, String apiName) {
        if (Intrinsics.areEqual(apiName, "sendPhone")) {
            // body is cast to SendPhoneResponse without a check, so a different body type would
            // throw here.
            this.viewModel.manageSendPhone((SendPhoneResponse) body, code);
        }
    }
}
