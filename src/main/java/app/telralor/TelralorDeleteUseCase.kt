package app.telralor

import app.download.AppTaskHelper
import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import coroutines.g0_2

class TelralorDeleteUseCase(
    private val zekrRepository: ZekrRepository,
    private val alarmProvider: AppTaskHelper
) : UpdateTelralorCountUseCase<Long, Unit>(g0_2.b) {

    override suspend fun execute(params: Long) {
        deleteTelralor(params)
    }

    /**
     * Cancels the alarm before deleting, while the reminder id can still be looked up. A record
     * without a reminder only gets deleted.
     */
    suspend fun deleteTelralor(recordId: Long) {
        val repo = zekrRepository as ZekrReminderRepository
        val reminderId = repo.getReminderId(recordId)
        if (reminderId != null) {
            alarmProvider.cancelAlarm(reminderId)
        }
        repo.deleteTelralor(id = recordId)
    }
}
