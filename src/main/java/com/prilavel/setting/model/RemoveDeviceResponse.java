/*
 * Gson model mapping a reply's JSON "status" and "message" strings onto fields read through
 * getters.
 */
package com.prilavel.setting.model;

import com.google.gson.annotations.SerializedName;

public class RemoveDeviceResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public final String getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }
}
