/*
 * Routes market purchase callbacks to one of three owners, chosen by type: 0 means GiftPayment, 1
 * means PaymentContext, and any other value means SubscriptionPayment. The target is cast on every
 * call, so it must match the type or a ClassCastException follows. A found purchase resumes the
 * owner's finish flow (type 1 consumes it instead), a missing one launches a new purchase, and an
 * error closes the page or finishes the payment.
 */
package com.prilavel.payment.pay.util.gift;

import app.payment.MarketBillingClient;
import billing.Purchase;
import callbacks.PurchaseListener;
import com.prilavel.payment.pay.util.market.subscription.GiftConsumeListener;
import com.prilavel.payment.pay.util.market.subscription.SubscriptionPayment;
import payment.MarketPayment;
import flow.PaymentContext;

import java.util.ArrayList;

public final class PurchaseCallback implements PurchaseListener {

    public final int type;
    public final Object target;

    public PurchaseCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPurchase(Purchase purchase) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                // The purchase is stored before continuing, so GiftPayment.retry() can reuse it.
                if (purchase != null) {
                    ((GiftPayment) target).purchases = purchase;
                    ((GiftPayment) target).callFinishPaymentByPurchasePayloadStatus(purchase);
                } else {
                    ((GiftPayment) target).launchPurchase();
                }
                break;
            }
            case 1: {
                // Type 1 consumes through the context's market client, passing a null purchase;
                // when no purchase is found it does nothing.
                if (purchase != null) {
                    PaymentContext context = (PaymentContext) target;
                    MarketPayment marketPayment = (MarketPayment) context.marketPayment;
                    GiftConsumeListener consumeListener = new GiftConsumeListener(context);
                    ((MarketBillingClient) marketPayment).consume(
                        consumeListener,
                        null
                    );
                }
                break;
            }
            default: {
                if (purchase != null) {
                    ((SubscriptionPayment) target).purchases = purchase;
                    ((SubscriptionPayment) target).callFinishPaymentByPurchasePayloadStatus(purchase);
                } else {
                    ((SubscriptionPayment) target).launchPurchase();
                }
            }
        }
    }

    @Override
    public final void onLaunch() {
        switch (type) {
            case 0:
                ((GiftPayment) target).launchPurchase();
                break;
            case 1:
                PaymentContext.finishPayment((PaymentContext) target);
                break;
            default:
                ((SubscriptionPayment) target).launchPurchase();
        }
    }

    @Override
    public final void onError(Exception exception) {
        switch (type) {
            case 0:
                ((GiftPayment) target).finishPage();
                break;
            case 1:
                PaymentContext.finishPayment((PaymentContext) target);
                break;
            default:
                ((SubscriptionPayment) target).finishPage();
        }
    }

    /**
     * Inventory lists are ignored for every type.
     */
    @Override
    public final void onInventory(ArrayList list) {
    }
}
