/*
 * Two confirmation outcomes, each exposing its own name as the string returned by getValue.
 */
package com.prilavel.payment.pay.util.market.subscription;

public enum PaymentConfirmStatus {
    CONFIRM("CONFIRM"),
    FAILED("FAILED");

    private final String value;

    PaymentConfirmStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
