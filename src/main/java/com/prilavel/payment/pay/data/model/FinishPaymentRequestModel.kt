/*
 * Gson body that reports the result of a payment: a success flag, an optional error message and
 * the purchase's details.
 */
package com.prilavel.payment.pay.data.model

import com.google.gson.annotations.SerializedName

/**
 * isSuccessful and errorMessage are private and only serialized, while the purchase fields stay
 * readable; every field but isSuccessful defaults to null.
 */
data class FinishPaymentRequestModel(
    @SerializedName("isSuccessful") private val isSuccessful: Boolean,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("purchaseState") val purchaseState: Int? = null,
    @SerializedName("purchaseTime") val purchaseTime: String? = null,
    @SerializedName("purchaseToken") val purchaseToken: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("payload") val payload: String? = null,
    @SerializedName("errorMessage") private val errorMessage: String? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("originalJson") val originalJson: String? = null,
)
