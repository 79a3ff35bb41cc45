/*
 * Gson body for a request carrying product, discount, gift and data strings; @Keep keeps the class
 * from being stripped or renamed by code shrinking.
 */
package com.prilavel.payment.main.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetUrlRequest(
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("discountCode") val discountCode: String? = null,
    @SerializedName("giftId") val giftId: String? = null,
    @SerializedName("data") val data: String? = null,
)
