/*
 * Handles the no-internet dialog on the login screen: closing does nothing, and retry resends the
 * phone number and country code currently entered in the fragment.
 */
package app.login.viewmodel;

import com.prilavel.base.DialogCallback;
import com.prilavel.payment.login.ui.login.LoginFragment;
import com.prilavel.payment.login.ui.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRetryHandler implements DialogCallback {
    public final LoginFragment fragment;

    public LoginRetryHandler(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // com.prilavel.base.DialogCallback
    public final void onCloseDialog() {
    }

    @Override // com.prilavel.base.DialogCallback
    public final void onRetryClickInDialogSelectInternet() {
        LoginFragment loginFragment = this.fragment;
        LoginViewModel loginViewModel = loginFragment.get_viewModel();
        // Both values are read from the fragment at the moment retry is pressed.
        String inputPhoneNumber = loginFragment.getInputPhoneNumber();
        String inputCountryCode = loginFragment.getInputCountryCode();
        // The country code is null-checked and throws if missing, while the phone number is passed
        // on without a check.
        Intrinsics.checkNotNullExpressionValue(inputCountryCode, "getInputCountryCode()");
        loginViewModel.callSendPhoneWebservice(inputPhoneNumber, inputCountryCode);
    }
}
