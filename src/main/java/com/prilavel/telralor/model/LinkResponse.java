/*
 * Gson model of a response with message, status and url fields. Only url has a getter.
 */
package com.prilavel.telralor.model;

import com.google.gson.annotations.SerializedName;

public class LinkResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return this.url;
    }
}
