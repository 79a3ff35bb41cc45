/*
 * Gson-populated model for the hashOtp and message keys. Only hashOtp has a getter, and it returns
 * null when the key is missing.
 */
package com.prilavel.payment.login.data.model;

import com.google.gson.annotations.SerializedName;

public class SendPhoneResponse {

    @SerializedName("hashOtp")
    private String hashOtp;

    @SerializedName("message")
    private String message;

    public final String getHashOtp() {
        return this.hashOtp;
    }
}
