package app.reminder

import kotlinx.coroutines.flow.Flow
import model.Reminder
import model.TelralorRecord
import model.ZekrInfo

/**
 * The zekr data the counter screens and use cases work on; [ZekrReminderRepository] keeps it in
 * the Room database.
 */
interface ZekrRepository {
    suspend fun seedDefaults()

    fun observeTelralor(id: Long): Flow<TelralorRecord?>

    suspend fun saveReminder(reminder: Reminder)

    suspend fun saveZekr(zekr: ZekrInfo): Long

    suspend fun saveZekrTelralor(telralor: TelralorRecord, zekrId: Long, reminderId: Long?): Long

    suspend fun searchZekr(query: String): List<ZekrInfo>
}
