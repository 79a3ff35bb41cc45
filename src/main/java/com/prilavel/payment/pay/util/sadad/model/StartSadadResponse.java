package com.prilavel.payment.pay.util.sadad.model;

import json.JsonField;

/**
 * Reply to starting a Sadad payment.
 */
public class StartSadadResponse {

    @JsonField("message")
    private String message;
    /**
     * The numeric fields are boxed, so a missing one stays null and throws NullPointerException if
     * unboxed into an int.
     */
    @JsonField("merchantId")
    private Integer merchantId;
    @JsonField("terminalId")
    private Integer terminalId;
    @JsonField("amount")
    private Integer amount;
    @JsonField("paymentId")
    private String paymentId;
    @JsonField("token")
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
