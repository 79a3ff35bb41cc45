/*
 * Callbacks through which CheckUserPresenter reports a user-id check: activation, payment or gift
 * web view, error, or device management.
 */
package app.notify;

import com.prilavel.payment.main.data.model.CheckUidResponse;

public interface CheckUserListener {
    void onAfterActivateUser(String message, String url, boolean isNewRegistration);

    void onOpenPaymentOrGiftWebView(CheckUidResponse response);

    void onShowError(String message);

    void onShowManageActiveDevicesScreen();
}
