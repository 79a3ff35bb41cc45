/*
 * Listener type for GiftPayment, which casts it to GiftPaymentViews wherever it is used.
 */
package com.prilavel.payment.pay.util.gift;

public interface GiftPaymentListener {
}
