package com.prilavel.payment.pay.data.model.gift;

import j4.b_2;

/**
 * url, message and productCode start non-null while status starts null. Unless these are
 * overwritten with null, only getStatus can return null.
 */
public class ConfirmGiftMarketResponse {

    @b_2(value = "status")
    private String status;
    @b_2(value = "url")
    private String url = "";
    @b_2(value = "message")
    private String message = "";

    @b_2(value = "productCode")
    private String productCode = "";

    public final String getMessage() {
        return message;
    }

    public final String getProductCode() {
        return productCode;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUrl() {
        return url;
    }

}
