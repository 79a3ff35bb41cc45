/*
 * Holds the result of a UID check as Gson deserializes it, mapping short JSON keys such as "r",
 * "e", "u", "ex" and "sku" onto descriptively named fields. Gson can fill it through the
 * no-argument constructor, while the full constructor builds one directly. Every field is exposed
 * only through a getter.
 */
package com.prilavel.payment.main.data.model;

import com.google.gson.annotations.SerializedName;

public class CheckUidResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("r")
    private String registerId;

    @SerializedName("e")
    private String equation;

    @SerializedName("u")
    private String userId;

    @SerializedName("ex")
    private String expireDate;

    @SerializedName("url")
    private String url;

    @SerializedName("sku")
    private String productId;

    @SerializedName("message")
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
     * Leaves code at 0 and every string null until Gson sets the fields from JSON.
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

    /**
     * The expiry value stays the raw JSON string, and no date parsing happens here.
     */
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
