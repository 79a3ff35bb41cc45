/*
 * Holds the reply to a market payment consume call, which Gson fills from JSON by the short keys
 * in each SerializedName, so a field can be renamed without changing the wire format, but changing
 * a key breaks parsing; nothing here changes a field after construction.
 */
package com.prilavel.payment.pay.data.model;

import com.google.gson.annotations.SerializedName;

public class ConfirmPaymentResponse {

    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "r")
    private String registerId;
    @SerializedName(value = "e")
    private String equation;
    @SerializedName(value = "u")
    private String userId;
    @SerializedName(value = "ex")
    private String expireDate;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "sku")
    private String productId;
    @SerializedName(value = "message")
    private String message;

    /**
     * Gson can build an instance through this constructor, and any key missing from the JSON
     * leaves its field null, since no field has an initializer.
     */
    public ConfirmPaymentResponse() {
    }

    /**
     * All eight parameters are Strings in declaration order, which differs from the getter order
     * below, so the compiler cannot catch swapped arguments.
     */
    public ConfirmPaymentResponse(String status, String registerId, String equation, String userId,
                                  String expireDate, String url, String productId, String message) {
        this.status = status;
        this.registerId = registerId;
        this.equation = equation;
        this.userId = userId;
        this.expireDate = expireDate;
        this.url = url;
        this.productId = productId;
        this.message = message;
    }

    public final String getEquation() {
        return equation;
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final String getMessage() {
        return message;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getRegisterId() {
        return registerId;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUrl() {
        return url;
    }

    public final String getUserId() {
        return userId;
    }
}
