package com.prilavel.payment.pay.data.model.gift;

import j4.b_2;

/**
 * Argument of GiftApi.callStartSadadGiftPayment. It carries only the product code.
 */
public class GiftSadadPaymentModel {

    @b_2(value = "productCode")
    private String productCode;

    public GiftSadadPaymentModel(String productCode) {
        this.productCode = productCode;
    }

}
