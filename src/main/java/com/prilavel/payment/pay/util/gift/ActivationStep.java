/*
 * Names the payment step that GiftPayment.retry() reruns; NONE means no step has failed.
 */
package com.prilavel.payment.pay.util.gift;

public enum ActivationStep {
    FINISH_PAYMENT,
    CONSUME,
    CONSUME_PAYMENT,
    START_MARKET,
    INVENTORY_MARKET,
    LAUNCH_MARKET,
    NONE
}
