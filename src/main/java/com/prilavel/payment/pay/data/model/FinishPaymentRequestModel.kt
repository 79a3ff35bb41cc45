package com.prilavel.payment.pay.data.model

import json.JsonKey

data class FinishPaymentRequestModel(
    @JsonKey("isSuccessful") private val isSuccessful: Boolean,
    @JsonKey("orderId") val orderId: String? = null,
    @JsonKey("productCode") val productCode: String? = null,
    @JsonKey("purchaseState") val purchaseState: Int? = null,
    @JsonKey("purchaseTime") val purchaseTime: String? = null,
    @JsonKey("purchaseToken") val purchaseToken: String? = null,
    @JsonKey("signature") val signature: String? = null,
    @JsonKey("payload") val payload: String? = null,
    @JsonKey("errorMessage") private val errorMessage: String? = null,
    @JsonKey("itemType") val itemType: String? = null,
    @JsonKey("originalJson") val originalJson: String? = null,
)
