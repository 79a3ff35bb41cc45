/*
 * Gson model of a finish reply with status, URL, message and product code; URL, message and
 * product code default to empty strings when the JSON omits them.
 */
package com.prilavel.payment.pay.util.sadad.model;

import com.google.gson.annotations.SerializedName;

public class FinishSadadGiftResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("url")
    private String url = "";
    @SerializedName("message")
    private String message = "";
    @SerializedName("productCode")
    private String productCode = "";


    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUrl() {
        return url;
    }
}
