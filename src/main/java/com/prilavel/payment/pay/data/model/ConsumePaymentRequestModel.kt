package com.prilavel.payment.pay.data.model

import json.JsonKey

data class ConsumePaymentRequestModel(
        @JsonKey("consumeStatus") private val consumeStatus: Boolean,
        @JsonKey("orderId") private val orderId: String? = null,
        @JsonKey("productCode") private val productCode: String? = null,
        @JsonKey("purchaseStatus") private val purchaseStatus: Int? = null,
        @JsonKey("purchaseTime") private val purchaseTime: String? = null,
        @JsonKey("purchaseToken") private val purchaseToken: String? = null,
        @JsonKey("signature") private val signature: String? = null,
        @JsonKey("payload") private val payload: String? = null,
        @JsonKey("itemType") private val itemType: String? = null,
        @JsonKey("originalJson") private val originalJson: String? = null,
)
