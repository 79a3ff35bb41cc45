/*
 * Adapts CheckUserListener events to LoginFragment, forwarding each one to the matching fragment
 * handler. Arguments pass through unchanged apart from null checks on the response and the error
 * message, which throw before the fragment is reached.
 */
package app.login.viewmodel;

import app.notify.CheckUserListener;

import com.prilavel.payment.login.ui.login.LoginFragment;
import com.prilavel.payment.main.data.model.CheckUidResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCallbackHandler implements CheckUserListener {
    public final LoginFragment fragment;

    public LoginCallbackHandler(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // app.notify.CheckUserListener
    public final void onAfterActivateUser(String message, String url, boolean isNewRegistration) {
        // The isNewRegistration flag is dropped; the fragment gets only the message and url, so
        // new and returning users take the same path here.
        this.fragment.handleAfterActivateUser(message, url);
    }

    @Override // app.notify.CheckUserListener
    public final void onOpenPaymentOrGiftWebView(CheckUidResponse checkUidResponse) {
        Intrinsics.checkNotNullParameter(checkUidResponse, "response");
        this.fragment.handleOpenPaymentOrGiftWebView(checkUidResponse);
    }

    @Override // app.notify.CheckUserListener
    public final void onShowError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.fragment.handleShowError(message);
    }

    @Override // app.notify.CheckUserListener
    public final void onShowManageActiveDevicesScreen() {
        this.fragment.handleShowManageActiveDevicesScreen();
    }
}
