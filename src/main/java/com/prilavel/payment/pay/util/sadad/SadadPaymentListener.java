/*
 * Callback through which a payment flow reports success, a message and a URL.
 */
package com.prilavel.payment.pay.util.sadad;

public interface SadadPaymentListener {
    void sadadPaymentResult(boolean isSuccess, String message, String url);
}
