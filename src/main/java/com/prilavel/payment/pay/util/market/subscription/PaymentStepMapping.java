/*
 * Builds an int table once, when the class loads, indexed by PaymentStep ordinal: FINISH_PAYMENT
 * maps to 1 and so on up to LAUNCH_MARKET at 6, while NONE keeps 0.
 */
package com.prilavel.payment.pay.util.market.subscription;

// Maps PaymentStep ordinals to switch case indices.
public abstract class PaymentStepMapping {
    public static final int[] $SwitchMap$com$prilavel$payment$pay$util$market$subscription$PaymentStep;

    static {
        // The table is sized by values().length, so every constant, NONE included, has a slot.
        int[] iArr = new int[PaymentStep.values().length];
        // Each store has its own try, so a constant missing at run time leaves only that slot at 0
        // while the others still fill.
        try {
            iArr[PaymentStep.FINISH_PAYMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PaymentStep.CONSUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PaymentStep.CONSUME_PAYMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PaymentStep.START_MARKET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PaymentStep.INVENTORY_MARKET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PaymentStep.LAUNCH_MARKET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$prilavel$payment$pay$util$market$subscription$PaymentStep = iArr;
    }
}
