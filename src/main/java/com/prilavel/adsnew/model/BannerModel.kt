package com.prilavel.adsnew.model

import com.google.gson.annotations.SerializedName

/**
 * One banner of the home slider: its image, the link it opens (in the app or outside) and its id
 * for the click log.
 */
data class BannerModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("action") val action: String = "",
    @SerializedName("is_internal") val isInternal: Boolean = false,
)
