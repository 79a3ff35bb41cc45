package com.prilavel.payment.pay.util.sadad.model;

import json.JsonField;

/**
 * Finish reply for gift payments. It carries no activation data. Every field but status starts as
 * an empty string.
 */
public class FinishSadadGiftResponse {

    @JsonField("status")
    private String status;
    @JsonField("url")
    private String url = "";
    @JsonField("message")
    private String message = "";
    @JsonField("productCode")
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
