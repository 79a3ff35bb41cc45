/*
 * Carries a server error's status and message, which Gson maps from the annotated JSON keys, plus
 * an int code; the empty constructor starts message as an empty string.
 */
package com.prilavel.general.network;

import com.google.gson.annotations.SerializedName;

public class APIError {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public int code;

    public APIError(String status, String message, int code) {
        this.status = status;
        this.message = message;
        this.code = code;
    }

    public final String getMessage() {
        return message;
    }

    public APIError(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public APIError() {
        message = "";
    }
}
