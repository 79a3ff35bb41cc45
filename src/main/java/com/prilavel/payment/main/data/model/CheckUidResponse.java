package com.prilavel.payment.main.data.model;

import j4.b_2;

/**
 * Values are set only through the constructor and exposed through final getters with no setters,
 * so nothing in this class changes them after construction.
 */
public class CheckUidResponse {

    @b_2("code")
    private int code;

    @b_2("r")
    private String registerId;

    @b_2("e")
    private String equation;

    @b_2("u")
    private String userId;

    @b_2("ex")
    private String expireDate;

    @b_2("url")
    private String url;

    @b_2("sku")
    private String productId;

    @b_2("message")
    private String message;

    public CheckUidResponse(int code, String registerId, String equation, String userId, String expireDate, String url, String productId, String message) {
        this.code = code;
        this.registerId = registerId;
        this.equation = equation;
        this.userId = userId;
        this.expireDate = expireDate;
        this.url = url;
        this.productId = productId;
        this.message = message;
    }

    /**
     * The no-argument constructor leaves code at 0 and every string field null.
     */
    public CheckUidResponse() {

    }

    public final int getCode() {
        return code;
    }

    public final String getRegisterId() {
        return registerId;
    }

    public final String getEquation() {
        return equation;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final String getUrl() {
        return url;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getMessage() {
        return message;
    }

}
