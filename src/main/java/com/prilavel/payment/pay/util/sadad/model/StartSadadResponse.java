/*
 * Gson model of the reply that starts a payment, holding merchant, terminal, amount, payment id
 * and token. The numeric fields are boxed Integers, so a key missing from the JSON leaves its
 * getter returning null rather than zero.
 */
package com.prilavel.payment.pay.util.sadad.model;

import com.google.gson.annotations.SerializedName;

public class StartSadadResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("merchantId")
    private Integer merchantId;
    @SerializedName("terminalId")
    private Integer terminalId;
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("paymentId")
    private String paymentId;
    @SerializedName("token")
    private String token;

    public final Integer getAmount() {
        return amount;
    }

    public final Integer getTerminalId() {
        return terminalId;
    }

    public final Integer getMerchantId() {
        return merchantId;
    }

    public final String getPaymentId() {
        return paymentId;
    }

    public final String getToken() {
        return token;
    }
}
