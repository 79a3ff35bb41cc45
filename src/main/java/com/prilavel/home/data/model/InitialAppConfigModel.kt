/*
 * Groups the subscription, API timeout and download timeout settings into one Gson-parsed object,
 * and any missing section falls back to its defaults.
 */
package com.prilavel.home.data.model

import com.google.gson.annotations.SerializedName

data class InitialAppConfigModel(
    @SerializedName("subscription")
    val subscription: Subscription = Subscription(),

    @SerializedName("apiTimeout")
    val apiTimeout: ApiTimeout = ApiTimeout(),

    @SerializedName("downloadTimeout")
    val downloadTimeout: DownloadTimeout = DownloadTimeout(),
)
