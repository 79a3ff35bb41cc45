/*
 * Immutable response model pairing a product's code, title and purpose with an optional
 * FinishPaymentRequestModel, read through getters. equals, hashCode and toString each treat
 * purchaseInfo as possibly null, while the constructor checks guarantee the three Strings are
 * non-null.
 */
package com.prilavel.payment.consumeproduct.data.model;

import app.factory.StringHelper;

import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Product details returned to the caller. purchaseInfo is the one field not passed through
 * Intrinsics.checkNotNullParameter in the constructor.
 */
public final class ProductsInfoResponse {

    @SerializedName("productCode")
    private final String productCode;

    @SerializedName("title")
    private final String title;

    @SerializedName("purpose")
    private final String purpose;

    /**
     * Null is allowed here, so callers of getPurchaseInfo must handle a missing value.
     */
    @SerializedName("purchaseInfo")
    private final FinishPaymentRequestModel purchaseInfo;

    public ProductsInfoResponse(String productCode, String title, String purpose, FinishPaymentRequestModel purchaseInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCode, "productCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purpose, "purpose");
        this.productCode = productCode;
        this.title = title;
        this.purpose = purpose;
        this.purchaseInfo = purchaseInfo;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final FinishPaymentRequestModel getPurchaseInfo() {
        return this.purchaseInfo;
    }

    public final String getPurpose() {
        return this.purpose;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        FinishPaymentRequestModel purchaseInfo = this.purchaseInfo;
        // A null purchaseInfo contributes 0. Otherwise its own hashCode is added to the folded
        // result of productCode (times 31), title and purpose. FinishPaymentRequestModel must keep
        // its hashCode consistent with its equals for this to stay correct.
        return (purchaseInfo == null ? 0 : purchaseInfo.hashCode()) + StringHelper.hashScaled(this.purpose, StringHelper.hashScaled(this.title, this.productCode.hashCode() * 31, 31), 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductsInfoResponse)) {
            return false;
        }
        ProductsInfoResponse productsInfoResponse = (ProductsInfoResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.productCode, productsInfoResponse.productCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, productsInfoResponse.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purpose, productsInfoResponse.purpose)) {
            return false;
        }
        // areEqual treats two null purchaseInfo values as equal, and a null against a non-null
        // value as unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchaseInfo, productsInfoResponse.purchaseInfo)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // String concatenation prints a null purchaseInfo as the text null rather than throwing.
        return "ProductsInfoResponse(productCode=" + this.productCode + ", title=" + this.title + ", purpose=" + this.purpose + ", purchaseInfo=" + this.purchaseInfo + ")";
    }
}
