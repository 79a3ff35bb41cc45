package model

/** A zekr (title and text) as the screens and use cases see it. */
data class ZekrInfo(
    val id: Long,
    val title: String,
    val text: String,
    val isDefault: Boolean
)

/** A reminder row: fires once at [dueTime] (epoch millis). */
data class Reminder(
    val id: Long,
    val purpose: ReminderType,
    val title: String,
    val dueTime: Long,
    val recurrenceRule: String?
) {
    /** Hour of day and minute of [dueTime] in the device's time zone. */
    fun time(): Pair<Int, Int> {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = dueTime
        return Pair(calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE))
    }
}

/** A zekr_telralor row joined with its zekr and reminder. */
data class TelralorRecord(
    val id: Long,
    val zekr: ZekrInfo,
    val intention: String,
    val createdAt: Long,
    val totalCount: Int,
    val readCount: Int,
    val reminder: Reminder?,
    val type: TelralorType,
    val state: TelralorState = TelralorState.IN_PROGRESS
)
