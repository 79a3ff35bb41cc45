/*
 * Holds a JSON response with three nullable string fields, mapped by Gson through matching
 * serialized names.
 */
package com.prilavel.update.data.model

import com.google.gson.annotations.SerializedName

data class NewUserTokenResponse(
    @SerializedName("newRToken")
    val newRToken: String? = null,
    @SerializedName("equation")
    val equation: String? = null,
    @SerializedName("pass")
    val pass: String? = null
)
