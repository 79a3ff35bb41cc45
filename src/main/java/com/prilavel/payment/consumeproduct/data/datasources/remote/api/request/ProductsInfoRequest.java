/*
 * Immutable value object that carries one purchase's order, token, signature and raw JSON as a
 * Gson-serialized request body under the @SerializedName keys. Fields are set only in the
 * constructor. equals, hashCode and toString all read the same eight fields, so adding or removing
 * a field means updating all three as well as the constructor.
 */
package com.prilavel.payment.consumeproduct.data.datasources.remote.api.request;

import app.factory.StringHelper;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a product's purchase details. The constructor rejects none of the fields
 * itself, but passes each String field except purchaseState to Intrinsics.checkNotNullParameter together with its name.
 */
public final class ProductsInfoRequest {

    @SerializedName("orderId")
    private final String orderId;

    @SerializedName("productCode")
    private final String productCode;

    /**
     * Being a primitive int, purchaseState can never hold null, which is why the constructor has
     * nothing to check for it.
     */
    @SerializedName("purchaseState")
    private final int purchaseState;

    @SerializedName("purchaseTime")
    private final String purchaseTime;

    @SerializedName("purchaseToken")
    private final String purchaseToken;

    @SerializedName("signature")
    private final String signature;

    @SerializedName("originalJson")
    private final String originalJson;

    @SerializedName("itemType")
    private final String itemType;

    /**
     * A null String argument makes the constructor throw before any field is assigned, so a
     * half-built instance never escapes. Empty strings pass the checks.
     */
    public ProductsInfoRequest(String orderId, String productCode, int purchaseState, String purchaseTime, String purchaseToken, String signature, String originalJson, String itemType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCode, "productCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseTime, "purchaseTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signature, "signature");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(originalJson, "originalJson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemType, "itemType");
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
        // Folds the fields in declaration order. orderId's hash times 31 seeds the productCode
        // step, and purchaseState is added to that result before another multiplication by 31.
        // Each later String is then folded in with 31, and itemType's hash is added last. For
        // orderId "a", the seed is 97 * 31 = 3007. Overflow wraps silently, as Java int arithmetic
        // does.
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
        // Labels every field by name in declaration order. appendFour receives purchaseToken, the
        // signature label, signature and the originalJson label, which are the pieces that sit
        // between the explicit appends for purchaseTime and originalJson.
        StringBuilder builder = new StringBuilder("ProductsInfoRequest(orderId=");
        builder.append(orderId);
        builder.append(", productCode=");
        builder.append(productCode);
        builder.append(", purchaseState=");
        builder.append(purchaseState);
        builder.append(", purchaseTime=");
        builder.append(purchaseTime);
        builder.append(", purchaseToken=");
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
        // Intrinsics.areEqual compares with equals after handling null on either side. Fields are
        // checked in declaration order, and the first mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, productsInfoRequest.orderId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.productCode, productsInfoRequest.productCode)) {
            return false;
        }
        if (this.purchaseState != productsInfoRequest.purchaseState) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchaseTime, productsInfoRequest.purchaseTime)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchaseToken, productsInfoRequest.purchaseToken)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.signature, productsInfoRequest.signature)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalJson, productsInfoRequest.originalJson)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemType, productsInfoRequest.itemType)) {
            return false;
        }
        return true;
    }
}
