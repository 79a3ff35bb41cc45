package com.prilavel.payment.pay.data.model.gift;

import j4.b_2;

/**
 * Argument of GiftApi.confirmGiftMarketPayment. It has no getters, so the constructor is the only
 * place these values are set.
 */
public class GiftPaymentModel {

    @b_2(value = "orderId")
    private String orderId;

    @b_2(value = "signature")
    private String signature;

    @b_2(value = "productCode")
    private String productCode;

    @b_2(value = "purchaseTime")
    private String purchaseTime;

    @b_2(value = "purchaseState")
    private int purchaseState;

    @b_2(value = "purchaseToken")
    private String purchaseToken;


    /**
     * purchaseState is a primitive int, so it can never be null.
     */
    public GiftPaymentModel(String orderId, String signature, String productCode,
                            String purchaseTime, int purchaseState, String purchaseToken) {
        this.orderId = orderId;
        this.signature = signature;
        this.productCode = productCode;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }
}
