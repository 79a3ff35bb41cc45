/*
 * Names the step that retry repeats after a failure; NONE means there is nothing to repeat.
 */
package com.prilavel.payment.pay.util.market.subscription;

public enum PaymentStep {
    FINISH_PAYMENT,
    CONSUME,
    CONSUME_PAYMENT,
    START_MARKET,
    INVENTORY_MARKET,
    LAUNCH_MARKET,
    NONE
}
