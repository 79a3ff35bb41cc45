/*
 * Request body that sends only the product code, under "productCode", to start a gift gateway
 * payment.
 */
package com.prilavel.payment.pay.data.model.gift;

import com.google.gson.annotations.SerializedName;

public class GiftSadadPaymentModel {

    @SerializedName(value = "productCode")
    private String productCode;

    public GiftSadadPaymentModel(String productCode) {
        this.productCode = productCode;
    }

}
