/*
 * Gson body that reports whether a purchase was consumed, along with the purchase's order,
 * product, state, time, token, signature, payload, item type and raw JSON.
 */
package com.prilavel.payment.pay.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only consumeStatus must be given; every other field defaults to null. All fields are private, so
 * they are written only through serialization.
 */
data class ConsumePaymentRequestModel(
        @SerializedName("consumeStatus") private val consumeStatus: Boolean,
        @SerializedName("orderId") private val orderId: String? = null,
        @SerializedName("productCode") private val productCode: String? = null,
        @SerializedName("purchaseStatus") private val purchaseStatus: Int? = null,
        @SerializedName("purchaseTime") private val purchaseTime: String? = null,
        @SerializedName("purchaseToken") private val purchaseToken: String? = null,
        @SerializedName("signature") private val signature: String? = null,
        @SerializedName("payload") private val payload: String? = null,
        @SerializedName("itemType") private val itemType: String? = null,
        @SerializedName("originalJson") private val originalJson: String? = null,
)
