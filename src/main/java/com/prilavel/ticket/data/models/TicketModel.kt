/*
 * Holds one support ticket read from JSON through Gson annotations and turns its creation
 * timestamp into a converted calendar date. toPersianDate parses createdAt, takes its year, month
 * and day, and hands them to the shared CalendarConverter instance.
 */
package com.prilavel.ticket.data.models

import com.google.gson.annotations.SerializedName
import values.IntTriple
import app.calendar.CalendarConverter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class TicketModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("createdAt")
    private val createdAt: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("userReadNewMessage")
    var hasReadMessages: Boolean,
    @SerializedName("responseStatus")
    var supportResponse: String?,
    @SerializedName("trackingCode")
    var trackingCode: String? = "0"
) {

    fun toPersianDate(): IntTriple {
        val timeZone = TimeZone.getDefault()

        val sd: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
        // The calendar uses the device's default time zone, so near midnight the extracted day can
        // differ from the UTC day in createdAt.
        val cl: Calendar = Calendar.getInstance()
        // The "Z" pattern letter needs a numeric offset, so a trailing UTC marker is rewritten
        cl.time = sd.parse(createdAt.replace("Z$".toRegex(), "+0000"))!!
        // Calendar months are zero-based, so a March timestamp yields 2 and is stored as 3.
        val convertValue = IntTriple(cl[Calendar.YEAR], cl[Calendar.MONTH] + 1, cl[Calendar.DATE])
        TimeZone.getDefault()
        val calendarConverter = CalendarConverter.getInstance()
        calendarConverter.setDate(convertValue)
        // setDate has to run before toDate because both act on one shared converter instance.
        return calendarConverter.toDate()
    }

    /**
     * Only this object's flag changes here.
     */
    fun markMessagesRead() {
        hasReadMessages = true
    }
}
