/*
 * Converts between a Persian date with an hour and minute and epoch milliseconds, using
 * PersianCalendar in Persian mode. toMillis zeroes the seconds and milliseconds, so
 * fromMillis(toMillis(d, t)) gives back d and t.
 */
package timeutil

import app.calendar2.PersianCalendar
import java.util.Calendar
import model.ReminderTime
import values.IntPair
import values.IntTriple

/** Turns a Persian date (f = year, s = month, t = day) and an hour/minute into epoch millis and back. */
object ReminderTimeConverter {

    @JvmStatic
    fun toMillis(date: IntTriple, time: IntPair): Long {
        val calendar = PersianCalendar()
        calendar.persianMode = true
        calendar.setPersianDate(date.first, date.second, date.third)
        calendar.set(Calendar.HOUR_OF_DAY, time.first)
        calendar.set(Calendar.MINUTE, time.second)
        // Clearing these puts the result on the whole minute. For example, a date with 14:30 gives
        // the millis of 14:30:00.000 on that day.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun fromMillis(millis: Long): ReminderTime {
        val calendar = PersianCalendar()
        calendar.persianMode = true
        calendar.timeInMillis = millis
        // Runs after the time is set, so the Persian year, month and day read next match millis.
        calendar.syncFields()
        return ReminderTime(
            IntTriple(calendar.persianYear, calendar.persianMonth, calendar.persianDay),
            IntPair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        )
    }
}
