package com.prilavel.payment.login.data.model;

import j4.b_2;

/**
 * Only hashOtp is exposed. message has no getter.
 */
public class SendPhoneResponse {

    @b_2("hashOtp")
    private String hashOtp;

    @b_2("message")
    private String message;

    public final String getHashOtp() {
        return this.hashOtp;
    }
}
