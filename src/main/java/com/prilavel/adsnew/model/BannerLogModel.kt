package com.prilavel.adsnew.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the banner click log: the id of the banner that was opened.
 */
data class BannerLogModel(
    @SerializedName("banner_id") val bannerId: String,
)
