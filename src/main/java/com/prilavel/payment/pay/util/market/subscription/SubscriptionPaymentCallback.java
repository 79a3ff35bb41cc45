/*
 * Reacts to the end of a subscription purchase by driving the held SubscriptionPayment. A positive
 * result shows progress, then either finishes the payment with the stored purchase or, when none
 * was given, checks inventory. A negative result or any failure closes the page.
 */
package com.prilavel.payment.pay.util.market.subscription;

import billing.Purchase;
import billing.PaymentListener;

public final class SubscriptionPaymentCallback implements PaymentListener {

    public final SubscriptionPayment payment;

    public final Purchase purchase;

    public SubscriptionPaymentCallback(SubscriptionPayment payment, Purchase purchase) {
        this.payment = payment;
        this.purchase = purchase;
    }

    @Override
    public final void onResult(boolean ok) {
        if (ok) {
            this.payment.showProgressbar();
            Purchase purchase = this.purchase;
            if (purchase != null) {
                this.payment.callSuccessfulFinishPayment(purchase);
                return;
            } else {
                this.payment.checkInventory();
                return;
            }
        }
        this.payment.finishPage();
    }

    @Override
    public final void onFailure(Throwable th) {
        // A SecurityException first changes the version type. Every failure, of any kind, still
        // ends on finishPage.
        if (th instanceof SecurityException) {
            this.payment.changeVersionType();
        }
        this.payment.finishPage();
    }
}
