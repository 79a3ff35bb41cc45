/*
 * Routes billing and request callbacks to one of two targets chosen by type: type 0 drives a gift
 * purchase page and a profile logout state, while any other type drives a PaymentContext and an
 * UpdateCheckListener. The same instance may receive onPurchaseChecked, onError and onSuccess, so
 * its target must suit whichever of these callbacks the caller wires it to.
 */
package com.prilavel.payment.pay.util.gift;

import com.prilavel.profile.ui.profile.ProfileViewModel;

import app.payment.MarketBillingClient;
import callback.PaymentListener;
import flow.PaymentContext;
import payment.MarketPayment;
import remote.ResultCallback;
import app.ui.state.LogoutState;
import listener.UpdateCheckListener;

public final class PurchaseCheckListener implements PaymentListener, ResultCallback {
    // Selects which of the shared callback behaviours this instance performs.
    public final int type;
    /**
     * With type 0 this must be a ProfileViewModel for onSuccess but a GiftPayment for the purchase
     * and error callbacks; other types expect an UpdateCheckListener or a PaymentContext. A mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public PurchaseCheckListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(String message) {
        UpdateCheckListener actionCallback;
        switch (this.type) {
            case 0:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                // Posts a new LogoutState that carries the received message, with
                // isLogoutSuccessful set to false.
                LogoutState logoutState = new LogoutState();
                Boolean bool = Boolean.FALSE;
                logoutState.isLogoutSuccessful = bool;
                logoutState.message = message;
                profileViewModel._logoutUiState.setValue(logoutState);
                return;
            default:
                // Any type other than 0 only signals completion, and the message is not passed on.
                actionCallback = (UpdateCheckListener) this.target;
                actionCallback.onComplete();
                return;
        }
    }

    @Override
    public void onPurchaseChecked(boolean available) {
        PaymentContext paymentContext;
        switch (this.type) {
            case 0:
                // When the purchase is available, the gift page shows progress before querying
                // inventory; otherwise the page closes.
                if (available) {
                    GiftPayment giftPayment = (GiftPayment) this.target;
                    giftPayment.showProgressbar();
                    giftPayment.checkInventory();
                    return;
                }
                ((GiftPayment) this.target).finishPage();
                return;
            default:
                // For other types an unavailable purchase does nothing, which leaves the payment
                // context open.
                if (available) {
                    paymentContext = (PaymentContext) this.target;
                    MarketPayment marketPayment = (MarketPayment) paymentContext.marketPayment;
                    // The inventory result goes to a new PurchaseCallback built around the same
                    // payment context.
                    PurchaseCallback purchaseCallback = new PurchaseCallback(1, paymentContext);
                    MarketBillingClient marketBillingClient = (MarketBillingClient) marketPayment;
                    marketBillingClient.queryInventory(purchaseCallback);
                }
                return;
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (this.type) {
            case 0:
                // A SecurityException also resets the version type before the page closes; every
                // other error just closes it.
                if (error instanceof SecurityException) {
                    ((GiftPayment) this.target).changeVersionType();
                }
                ((GiftPayment) this.target).finishPage();
                return;
            default:
                // Any error ends the payment through the context's static finishPayment.
                PaymentContext.finishPayment((PaymentContext) this.target);
                return;
        }
    }
}
