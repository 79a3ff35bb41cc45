/*
 * Creates today's daily telralor only when none exists in today's timestamp range. It picks the
 * zekr for the weekday on which that range starts and passes the finished record to
 * ReminderScheduler, which saves it.
 */
package app.telralor

import model.TelralorType
import model.ZekrInfo
import model.TelralorRecord
import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import app.reminder.AddEditZekrListener
import app.quadalio.ZekrOfDay
import kotlinx.coroutines.Dispatchers
import java.util.Calendar

/**
 * Makes sure today's daily telralor exists, with one zekr per weekday, and hands a new record to the
 * scheduler.
 */
class DailyTelralorInitializer(
    private val zekrRepository: ZekrRepository,
    private val scheduler: ReminderScheduler,
    private val dayRangeProvider: AddEditZekrListener
) : UpdateTelralorCountUseCase<Unit, Unit>(Dispatchers.IO) {

    override suspend fun execute(params: Unit) {
        ensureDailyTelralor()
    }

    suspend fun ensureDailyTelralor() {
        // The pair's first value is the start of the range and its second is the end, as both the
        // existence check and the weekday lookup use them.
        val rangeOfDay = dayRangeProvider.getTodayTimestampRange()

        val repo = zekrRepository as ZekrReminderRepository
        val exists = repo.existsDailyTelralorBetween(
            from = rangeOfDay.first,
            to = rangeOfDay.second
        )
        // Returning early keeps repeated calls on the same day from creating a second daily
        // record.
        if (exists) {
            return
        }

        // Indexed by Calendar.DAY_OF_WEEK % 7, so Saturday comes first
        val allZekrOfWeek = listOf(
            ZekrOfDay.SATURDAY,
            ZekrOfDay.SUNDAY,
            ZekrOfDay.MONDAY,
            ZekrOfDay.TUESDAY,
            ZekrOfDay.WEDNESDAY,
            ZekrOfDay.THURSDAY,
            ZekrOfDay.FRIDAY
        )
        // The calendar uses the provider's time zone, so the weekday matches the day that the
        // range was computed for.
        val calendar = Calendar.getInstance(dayRangeProvider.timeZone).apply {
            timeInMillis = rangeOfDay.first
        }
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Modulo 7 maps Saturday to
        // 0, and Tuesday (3) selects TUESDAY at index 3.
        val zekrOfDay = allZekrOfWeek[calendar[Calendar.DAY_OF_WEEK] % 7]

        val telralorRecord = TelralorRecord(
            0L,
            ZekrInfo(zekrOfDay.id, zekrOfDay.zekr, zekrOfDay.text, true),
            zekrOfDay.text,
            rangeOfDay.first,
            100,
            0,
            null,
            TelralorType.DAILY
        )
        scheduler(telralorRecord)
    }
}
