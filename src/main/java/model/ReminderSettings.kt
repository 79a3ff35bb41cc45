package model

import values.IntPair
import values.IntTriple

/** The zekr record as the add/edit form holds it; [totalRecaps] is the max count as typed. */
data class ReminderSettings(
    @JvmField val id: Long,
    @JvmField val zekr: SuggestionItemUi,
    @JvmField val intention: String,
    @JvmField val totalRecaps: String,
    @JvmField val remindTime: ReminderTime?,
    @JvmField val createdAt: Long,
    @JvmField val completedCount: Int
)

/** A reminder moment picked in the form: Persian [date] (f = year, s = month, t = day) and [time] (first = hour, second = minute). */
data class ReminderTime(
    @JvmField val date: IntTriple,
    @JvmField val time: IntPair
)
