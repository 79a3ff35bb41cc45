package com.prilavel.ticket.data.models

import j4.b_2

/**
 * fileSizeLimitation is 3 only when the constructor omits it.
 */
data class TicketSettingModel(
    @b_2("subjects")
    val subjects: List<TicketTypeModel>,
    @b_2("types")
    val types: List<TicketTypeModel>,
    @b_2("fileAcceptType")
    private val fileAcceptType: List<String>,
    @b_2("fileSizeLimitation")
    val fileSizeLimitation: Int = 3
)
