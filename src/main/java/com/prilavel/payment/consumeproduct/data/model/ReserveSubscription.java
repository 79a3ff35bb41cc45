package com.prilavel.payment.consumeproduct.data.model;

import preference.PreferenceWriter;

import j4.b_2;

/**
 * Carries only the product code to reserve a subscription for.
 */
public final class ReserveSubscription {

    @b_2("productCode")
    private final String productCode;

    public ReserveSubscription(String productCode) {
        qe.b_2.i(productCode, "productCode");
        this.productCode = productCode;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public String toString() {
        return PreferenceWriter.concat("ReserveSubscription(productCode=", this.productCode, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReserveSubscription)) {
            return false;
        }
        if (!qe.b_2.c(this.productCode, ((ReserveSubscription) obj).productCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same single field as equals, so equal reservations hash alike.
        return this.productCode.hashCode();
    }
}
