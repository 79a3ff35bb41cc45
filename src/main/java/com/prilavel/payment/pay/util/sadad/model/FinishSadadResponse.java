/*
 * Gson model of the subscription finish reply. SubscriptionSadadManagement reads its status and
 * message, and passes the remaining fields on to ActivationManager.storeActivation.
 */
package com.prilavel.payment.pay.util.sadad.model;

import com.google.gson.annotations.SerializedName;

public class FinishSadadResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("registerId")
    private String registerId;
    /**
     * The JSON key "ex" fills expireDate; it stays empty when absent.
     */
    @SerializedName("ex")
    private String expireDate = "";
    @SerializedName("code")
    private int code;
    @SerializedName("equation")
    private String equation;
    /**
     * The JSON key "sku" fills productId, which the getter exposes under that name.
     */
    @SerializedName("sku")
    private String productId = "";
    @SerializedName("userId")
    private String userId;
    @SerializedName("url")
    private String url = "";
    @SerializedName("message")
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
