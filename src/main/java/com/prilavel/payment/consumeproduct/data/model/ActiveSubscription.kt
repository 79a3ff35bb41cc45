/*
 * Gson-mapped details of an active subscription: an optional gift image and purpose, a gift flag
 * defaulting to false and a device limit defaulting to 1.
 */
package com.prilavel.payment.consumeproduct.data.model

import com.google.gson.annotations.SerializedName

data class ActiveSubscription(
    @SerializedName("giftImage")
    val giftImage: String?,

    @SerializedName("giftPurpose")
    val giftPurpose: String?,

    @SerializedName("isGift")
    val isGift: Boolean = false,

    @SerializedName("maxDevice")
    val maxDevice : Int = 1
)
