/*
 * Maps TelralorRecord rows to ZekrUiModel list rows, copying most fields and turning the creation
 * time into a Persian-calendar date string. mapToUiModels runs toUiModel over each record in
 * order. dateText reads the Gregorian day in the time zone that dayHelper supplies, converts it
 * through a Julian day number with CalendarConverter, and takes the month name from a string-array
 * resource.
 */
package uimodel

import android.content.Context
import app.calendar2.CalendarConverter
import app.calendar2.JulianConverter
import app.reminder.AddEditZekrListener
import com.prilavel.babonnaeim.R
import java.util.Calendar
import model.TelralorRecord

/** Turns zekr records into list rows, with the record's solar date as text. */
class ZekrListUiMapper(private val context: Context, private val dayHelper: AddEditZekrListener) {

    fun mapToUiModels(records: List<TelralorRecord>): List<ZekrUiModel> = records.map { toUiModel(it) }

    /**
     * A totalCount of zero or less becomes null, so such a row has no target; hasReminder is true
     * exactly when record.reminder is non-null.
     */
    fun toUiModel(record: TelralorRecord): ZekrUiModel = ZekrUiModel(
        record.id,
        record.zekr.title,
        dateText(record.createdAt),
        record.intention,
        record.readCount,
        record.totalCount.takeIf { it > 0 },
        record.type,
        record.state,
        record.reminder != null,
        record.createdAt
    )

    private fun dateText(millis: Long): String {
        val calendar = Calendar.getInstance(dayHelper.timeZone)
        calendar.timeInMillis = millis
        // Calendar.MONTH is zero-based, so 1 is added to pass a 1–12 month. The day is read in
        // dayHelper's time zone, so the same instant can fall on different dates in different
        // zones.
        val julianDay = JulianConverter.toJulianDay(
            calendar.get(Calendar.YEAR).toDouble(),
            (calendar.get(Calendar.MONTH) + 1).toDouble(),
            calendar.get(Calendar.DAY_OF_MONTH).toDouble()
        )
        val date = CalendarConverter().julianToPersian(julianDay)
        val months = context.resources.getStringArray(R.array.month_names_persian)
        // The result is read as year, month and day at indexes 0, 1 and 2. The 1-based month
        // indexes the 0-based name array at month - 1, giving "day monthName year".
        return "${date[2].toInt()} ${months[date[1].toInt() - 1]} ${date[0].toInt()}"
    }
}
