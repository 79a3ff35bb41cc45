/*
 * Receives the billing result of a purchase flow and forwards it to the gift or subscription
 * payment behind the owning client's status listener. A non-zero result code is passed on as a
 * failed payment. A success for the product the client asked for is stored as the client's last
 * purchase, then reported as a payment success: the views are notified, the progress bar is
 * closed, and the purchase is finished by its payload status. A success for any other product does
 * nothing. A null listener ends either reporting path with an uninitialized-property exception.
 */
package app.payment;

import androidx.lifecycle.LifecycleObserver;

import billing.PurchaseListener;
import billing.PurchaseResult;
import billing.Purchase;
import market.MarketPurchaseStatusListener;
import views.NotificationContent;
import kotlin.jvm.internal.Intrinsics;
import com.prilavel.payment.pay.ui.gift.GiftPaymentViews;
import com.prilavel.payment.pay.util.gift.GiftPayment;
import com.prilavel.payment.pay.util.gift.LifecycleCallback;
import com.prilavel.payment.pay.util.market.subscription.SubscriptionPayment;

public final class PurchaseResultHandler implements PurchaseListener {
    private final MarketBillingClient owner;

    public PurchaseResultHandler(MarketBillingClient billingClient) {
        this.owner = billingClient;
    }

    @Override
    public void onPurchaseResult(PurchaseResult result, Purchase purchase) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // Code 0 means success; every other code goes down the failure path.
        if(!(result.code == 0)) {
            MarketPurchaseStatusListener marketPurchaseStatusListener = this.owner.marketPurchaseStatusListener;
            if (marketPurchaseStatusListener != null) {
                // Launch failures come with no purchase; the product asked for stands in for it.
                String sku = purchase != null ? purchase.sku : this.owner.productPurchaseInfo.productId;
                // With no purchase there is no payload, so null is reported.
                String payload = purchase != null ? purchase.payload : null;
                LifecycleCallback callback = (LifecycleCallback) marketPurchaseStatusListener;
                String message = result.message;
                LifecycleObserver payment = callback.observer;
                // Type 0 means the observer is a GiftPayment and any other type a
                // SubscriptionPayment; an observer of the other class makes the cast throw
                // ClassCastException.
                switch (callback.type) {
                    case 0:
                        ((GiftPayment) payment).manageFailedPayment(true, message, sku, payload);
                        break;
                    default:
                        ((SubscriptionPayment) payment).manageFailedPayment(true, message, sku, payload);
                        break;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("marketPurchaseStatusListener");
                // The helper above always throws, so this line never runs; it only ends the
                // branch.
                throw null;
            }
        } else  if(Intrinsics.areEqual(purchase.sku, this.owner.productPurchaseInfo.productId)) {
            MarketBillingClient billingClient = this.owner;
            // The purchase is stored before the listener is checked, so it is kept even when the
            // missing-listener exception follows.
            billingClient.lastPurchase = purchase;
            MarketPurchaseStatusListener statusListener = billingClient.marketPurchaseStatusListener;
            if (statusListener != null) {
                LifecycleCallback callback = (LifecycleCallback) statusListener;
                String sku = purchase.sku;
                String productId = this.owner.productPurchaseInfo.productId;
                LifecycleObserver observer = callback.observer;
                switch (callback.type) {
                    case 0: {
                        Intrinsics.checkNotNullParameter(productId, "productId");
                        GiftPayment payment = (GiftPayment) observer;
                        payment.purchases = purchase;
                        // On a match, the views hear of the success first, then the progress bar
                        // closes, then the purchase is finished; without a match only the page is
                        // finished.
                        if (Intrinsics.areEqual(sku, productId)) {
                            ((GiftPaymentViews) payment.getListener()).onPaymentSuccess();
                            payment.closeProgressBar();
                            payment.callFinishPaymentByPurchasePayloadStatus(purchase);
                            break;
                        }
                        payment.finishPage();
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(productId, "productId");
                        SubscriptionPayment payment = (SubscriptionPayment) observer;
                        payment.purchases = purchase;
                        if (Intrinsics.areEqual(sku, productId)) {
                            ((NotificationContent) payment.getListener()).onPaymentSuccess();
                            payment.closeProgressBar();
                            payment.callFinishPaymentByPurchasePayloadStatus(purchase);
                            break;
                        }
                        payment.finishPage();
                        break;
                    }
                }
                // Returning here skips the uninitialized-listener exception below, which is
                // reached only when the listener is null.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("marketPurchaseStatusListener");
            throw null;
        }
    }
}
