/*
 * Gson-populated model filled from the message, registerToken and userId keys. Getters expose only
 * the token and the user id, and each returns null when its key was absent.
 */
package com.prilavel.payment.login.data.model;

import com.google.gson.annotations.SerializedName;

public class CheckVerifyResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("registerToken")
    private String registerToken;

    @SerializedName("userId")
    private String userId;

    public final String getRegisterToken() {
        return this.registerToken;
    }

    public final String getUserId() {
        return this.userId;
    }
}
