/*
 * Holds the subscription renewal day count, which defaults to 3 when absent.
 */
package com.prilavel.home.data.model

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("renewalDays")
    val renewalDays: Int = 3,
)
