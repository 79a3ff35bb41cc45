package com.prilavel.payment.pay.util.sadad.model;

import json.JsonField;

/**
 * Reply that finishes a subscription payment. JSON "ex" maps to expireDate and "sku" to productId.
 */
public class FinishSadadResponse {

    /**
     * Fields with no initializer (status, registerId, equation, userId) start null. The rest start
     * as empty strings.
     */
    @JsonField("status")
    private String status;
    @JsonField("registerId")
    private String registerId;
    @JsonField("ex")
    private String expireDate = "";
    @JsonField("code")
    private int code;
    @JsonField("equation")
    private String equation;
    @JsonField("sku")
    private String productId = "";
    @JsonField("userId")
    private String userId;
    @JsonField("url")
    private String url = "";
    @JsonField("message")
    private String message = "";

    public final String getRegisterId() {
        return registerId;
    }

    public final String getEquation() {
        return equation;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUrl() {
        return url;
    }

    public final String getMessage() {
        return message;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final String getProductId() {
        return productId;
    }
}
