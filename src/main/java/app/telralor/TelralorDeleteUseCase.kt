/*
 * Deletes a telralor record by id and first cancels the alarm of its reminder when a reminder id
 * is stored.
 */
package app.telralor

import app.download.AppTaskHelper
import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import kotlinx.coroutines.Dispatchers
class TelralorDeleteUseCase(
    private val zekrRepository: ZekrRepository,
    private val alarmProvider: AppTaskHelper
) : UpdateTelralorCountUseCase<Long, Unit>(Dispatchers.IO) {

    override suspend fun execute(params: Long) {
        deleteTelralor(params)
    }

    suspend fun deleteTelralor(recordId: Long) {
        val repo = zekrRepository as ZekrReminderRepository
        // The lookup runs before the delete, so the reminder id is read while the record still
        // exists.
        val reminderId = repo.getReminderId(recordId)
        if (reminderId != null) {
            alarmProvider.cancelAlarm(reminderId)
        }
        repo.deleteTelralor(id = recordId)
    }
}
