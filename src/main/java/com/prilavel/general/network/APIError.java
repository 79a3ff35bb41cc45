package com.prilavel.general.network;

import j4.b_2;

public class APIError {
    @b_2("status")
    private String status;

    @b_2("message")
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

    /**
     * code stays 0 unless the three-argument form is used.
     */
    public APIError(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * message starts empty so getMessage is never null here. status stays null.
     */
    public APIError() {
        message = "";
    }
}
