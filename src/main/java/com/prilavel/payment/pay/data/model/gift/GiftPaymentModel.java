/*
 * Request body for confirming a market gift purchase: the constructor copies the purchase details,
 * and with no getters Gson's reflection is the only reader, writing them under the shown keys.
 */
package com.prilavel.payment.pay.data.model.gift;

import com.google.gson.annotations.SerializedName;

public class GiftPaymentModel {

    @SerializedName(value = "orderId")
    private String orderId;

    @SerializedName(value = "signature")
    private String signature;

    @SerializedName(value = "productCode")
    private String productCode;

    @SerializedName(value = "purchaseTime")
    private String purchaseTime;

    /**
     * Being an int, purchaseState goes out as a JSON number, unlike the other fields, which are
     * strings.
     */
    @SerializedName(value = "purchaseState")
    private int purchaseState;

    @SerializedName(value = "purchaseToken")
    private String purchaseToken;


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
