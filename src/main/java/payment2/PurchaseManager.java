/*
 * Owns the market billing client and the purchase result handler, and tears down the handler's
 * state and the client together.
 */
package payment2;

import androidx.fragment.app.FragmentActivity;

import app.payment.MarketBillingClient;
import payment.MarketPayment;

public final class PurchaseManager {
    public boolean isDisposed;
    public PurchaseResultHandler marketListener;
    public final MarketPayment iabHelper;

    public PurchaseManager(FragmentActivity fragmentActivity, MarketBillingClient marketBillingClient) {
        this.iabHelper = marketBillingClient;
    }

    public final void dispose() {
        // isDisposed makes the teardown run once. The first call releases the handler's
        // ProductConsumeState and disposes the billing client, and later calls do nothing. It
        // throws if marketListener was never assigned.
        if (!this.isDisposed) {
            this.isDisposed = true;
            PurchaseResultHandler purchaseResultHandler = this.marketListener;
            if (purchaseResultHandler == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("marketPurchaseIabListener");
                throw null;
            }
            ProductConsumeState.release(purchaseResultHandler.owner);
            ((MarketBillingClient) this.iabHelper).dispose();
        }
    }
}
