/*
 * Lists the status strings a confirmation reply can carry; manageResponseConfirmPayment compares
 * them against the reply's status.
 */
package com.prilavel.payment.pay.util.market.subscription;

public enum ConfirmResultStatus {
    DONE("DONE"),
    FAILED("FAILED"),
    SUSPEND("SUSPEND");

    private final String value;

    ConfirmResultStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
