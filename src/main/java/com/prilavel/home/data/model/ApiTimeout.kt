/*
 * Gson-mapped timeouts for API calls, each defaulting to 30000 when its key is missing.
 */
package com.prilavel.home.data.model

import com.google.gson.annotations.SerializedName

data class ApiTimeout(
    @SerializedName("connectTimeout")
    val connectTimeout: Int = 30_000,

    @SerializedName("readTimeout")
    val readTimeout: Int = 30_000,

    @SerializedName("writeTimeout")
    val writeTimeout: Int = 30_000,
)
