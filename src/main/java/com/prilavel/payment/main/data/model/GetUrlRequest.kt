package com.prilavel.payment.main.data.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class GetUrlRequest(
    @JsonKey("productCode") val productCode: String? = null,
    @JsonKey("discountCode") val discountCode: String? = null,
    @JsonKey("giftId") val giftId: String? = null,
    @JsonKey("data") val data: String? = null,
)
