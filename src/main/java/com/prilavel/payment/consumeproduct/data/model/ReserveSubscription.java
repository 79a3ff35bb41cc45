/*
 * Immutable Gson model wrapping a single product code, with equality and hashing based on that
 * code alone.
 */
package com.prilavel.payment.consumeproduct.data.model;


import com.google.gson.annotations.SerializedName;

public final class ReserveSubscription {

    @SerializedName("productCode")
    private final String productCode;

    public ReserveSubscription(String productCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCode, "productCode");
        this.productCode = productCode;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public String toString() {
        return "ReserveSubscription(productCode=" + this.productCode + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReserveSubscription)) {
            return false;
        }
        // Two instances are equal exactly when their product codes are equal by String.equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.productCode, ((ReserveSubscription) obj).productCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calling hashCode directly on productCode is sound because the constructor throws on null
        // and the field is final.
        return this.productCode.hashCode();
    }
}
