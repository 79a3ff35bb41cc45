/*
 * Carries the reply to gift consume and confirm calls; Gson fills it from JSON, and url, message
 * and productCode start empty so an absent key reads as "" while status stays null.
 */
package com.prilavel.payment.pay.data.model.gift;

import com.google.gson.annotations.SerializedName;

public class ConfirmGiftMarketResponse {

    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "url")
    private String url = "";
    @SerializedName(value = "message")
    private String message = "";

    @SerializedName(value = "productCode")
    private String productCode = "";

    public final String getMessage() {
        return message;
    }

    public final String getProductCode() {
        return productCode;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUrl() {
        return url;
    }

}
