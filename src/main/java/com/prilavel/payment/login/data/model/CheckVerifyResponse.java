package com.prilavel.payment.login.data.model;

import j4.b_2;

/**
 * No constructor or setter assigns these fields, so the getters return null unless they are filled
 * from outside.
 */
public class CheckVerifyResponse {

    @b_2("message")
    private String message;

    @b_2("registerToken")
    private String registerToken;

    @b_2("userId")
    private String userId;

    public final String getRegisterToken() {
        return this.registerToken;
    }

    public final String getUserId() {
        return this.userId;
    }
}
