/*
 * Holds ticket settings from JSON, with subject and type choices and upload rules; the size limit
 * defaults to 3 in Kotlin constructor calls.
 */
package com.prilavel.ticket.data.models

import com.google.gson.annotations.SerializedName
data class TicketSettingModel(
    @SerializedName("subjects")
    val subjects: List<TicketTypeModel>,
    @SerializedName("types")
    val types: List<TicketTypeModel>,
    @SerializedName("fileAcceptType")
    private val fileAcceptType: List<String>,
    @SerializedName("fileSizeLimitation")
    val fileSizeLimitation: Int = 3
)
