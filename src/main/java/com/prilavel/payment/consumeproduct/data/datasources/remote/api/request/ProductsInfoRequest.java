package com.prilavel.payment.consumeproduct.data.datasources.remote.api.request;

import app.factory.StringHelper;

import j4.b_2;

/**
 * Request body for a product's purchase details. The constructor rejects none of the fields
 * itself, but passes each String field except purchaseState to qe.b_2.i together with its name.
 */
public final class ProductsInfoRequest {

    @b_2("orderId")
    private final String orderId;

    @b_2("productCode")
    private final String productCode;

    @b_2("purchaseState")
    private final int purchaseState;

    @b_2("purchaseTime")
    private final String purchaseTime;

    @b_2("purchaseToken")
    private final String purchaseToken;

    @b_2("signature")
    private final String signature;

    @b_2("originalJson")
    private final String originalJson;

    @b_2("itemType")
    private final String itemType;

    public ProductsInfoRequest(String orderId, String productCode, int purchaseState, String purchaseTime, String purchaseToken, String signature, String originalJson, String itemType) {
        qe.b_2.i(orderId, "orderId");
        qe.b_2.i(productCode, "productCode");
        qe.b_2.i(purchaseTime, "purchaseTime");
        qe.b_2.i(purchaseToken, "purchaseToken");
        qe.b_2.i(signature, "signature");
        qe.b_2.i(originalJson, "originalJson");
        qe.b_2.i(itemType, "itemType");
        this.orderId = orderId;
        this.productCode = productCode;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.originalJson = originalJson;
        this.itemType = itemType;
    }

    public int hashCode() {
        // Folds in the fields in the same order that equals compares them, with purchaseState
        // added as a plain int, so equal requests produce equal hashes.
        return this.itemType.hashCode() + StringHelper.hashScaled(this.originalJson, StringHelper.hashScaled(this.signature, StringHelper.hashScaled(this.purchaseToken, StringHelper.hashScaled(this.purchaseTime, (StringHelper.hashScaled(this.productCode, this.orderId.hashCode() * 31, 31) + this.purchaseState) * 31, 31), 31), 31), 31);
    }

    public String toString() {
        String orderId = this.orderId;
        String productCode = this.productCode;
        int purchaseState = this.purchaseState;
        String purchaseTime = this.purchaseTime;
        String purchaseToken = this.purchaseToken;
        String signature = this.signature;
        String originalJson = this.originalJson;
        String itemType = this.itemType;
        StringBuilder builder = new StringBuilder("ProductsInfoRequest(orderId=");
        builder.append(orderId);
        builder.append(", productCode=");
        builder.append(productCode);
        builder.append(", purchaseState=");
        builder.append(purchaseState);
        builder.append(", purchaseTime=");
        builder.append(purchaseTime);
        builder.append(", purchaseToken=");
        // Appends purchaseToken, the signature label, signature and the originalJson label,
        // keeping the output in field-declaration order.
        StringHelper.appendFour(builder, purchaseToken, ", signature=", signature, ", originalJson=");
        builder.append(originalJson);
        builder.append(", itemType=");
        builder.append(itemType);
        builder.append(")");
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductsInfoRequest)) {
            return false;
        }
        ProductsInfoRequest productsInfoRequest = (ProductsInfoRequest) obj;
        // Compares all eight fields; changing the field set means updating hashCode and toString
        // too.
        if (!qe.b_2.c(this.orderId, productsInfoRequest.orderId)) {
            return false;
        }
        if (!qe.b_2.c(this.productCode, productsInfoRequest.productCode)) {
            return false;
        }
        if (this.purchaseState != productsInfoRequest.purchaseState) {
            return false;
        }
        if (!qe.b_2.c(this.purchaseTime, productsInfoRequest.purchaseTime)) {
            return false;
        }
        if (!qe.b_2.c(this.purchaseToken, productsInfoRequest.purchaseToken)) {
            return false;
        }
        if (!qe.b_2.c(this.signature, productsInfoRequest.signature)) {
            return false;
        }
        if (!qe.b_2.c(this.originalJson, productsInfoRequest.originalJson)) {
            return false;
        }
        if (!qe.b_2.c(this.itemType, productsInfoRequest.itemType)) {
            return false;
        }
        return true;
    }
}
