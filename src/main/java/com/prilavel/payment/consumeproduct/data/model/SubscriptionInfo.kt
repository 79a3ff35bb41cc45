/*
 * Gson-mapped pair of optional active and reserve subscriptions, either of which may be null.
 */
package com.prilavel.payment.consumeproduct.data.model

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(
    @SerializedName("active")
    val active: ActiveSubscription? = null,
    @SerializedName("reserve")
    val reserve: ReserveSubscription? = null,
)
