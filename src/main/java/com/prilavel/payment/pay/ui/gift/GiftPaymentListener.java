/*
 * Callbacks for the gift dialog's send-info and go-to-question buttons.
 */
package com.prilavel.payment.pay.ui.gift;

public interface GiftPaymentListener {
    void onSendInfo();

    void onGotoQuestion();
}
