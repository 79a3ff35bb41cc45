/*
 * Clears the telralor with the given id through the reminder repository. execute just forwards the
 * id to clearTelralor.
 */
package app.telralor

import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import kotlinx.coroutines.Dispatchers
class TelralorClearUseCase(
    private val zekrRepository: ZekrRepository
) : UpdateTelralorCountUseCase<Long, Unit>(Dispatchers.IO) {

    override suspend fun execute(params: Long) {
        clearTelralor(params)
    }

    suspend fun clearTelralor(id: Long) {
        val repo = zekrRepository as ZekrReminderRepository
        repo.clearTelralor(id = id)
    }
}
