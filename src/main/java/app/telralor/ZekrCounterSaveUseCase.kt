/*
 * Sets a new string status on a zekr entry. It first cancels any alarm registered for the entry,
 * then writes the string through a Room transaction on the repository's DAO. The repository must
 * be a ZekrReminderRepository, or the casts throw.
 */
package app.telralor

import androidx.room.CoroutinesRoom
import app.download.AppTaskHelper
import app.reminder.ZekrReminderRepository
import app.reminder.db.TelralorStringUpdateTask
import app.reminder.db.ZekrDaoImpl
import app.reminder.ZekrRepository
import kotlinx.coroutines.Dispatchers
class ZekrCounterSaveUseCase(
    private val zekrCounterRepository: ZekrRepository,
    private val counterUpdater: AppTaskHelper,
) : UpdateTelralorCountUseCase<Pair<Long, String>, Unit>(Dispatchers.IO) {

    override suspend fun execute(parameters: Pair<Long, String>) {
        updateCounter(parameters)
    }

    suspend fun updateCounter(params: Pair<Long, String>) {
        (zekrCounterRepository as ZekrReminderRepository).getReminderId(params.first)?.let { counterUpdater.cancelAlarm(it) }
        val dao = (zekrCounterRepository as ZekrReminderRepository).dao
        CoroutinesRoom.execute(dao.database, true, TelralorStringUpdateTask(dao, params.second, params.first))
    }
}
