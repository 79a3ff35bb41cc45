/*
 * Asks the reminder repository to seed its defaults. execute ignores its Unit argument and
 * forwards to refreshTelralor.
 */
package app.telralor

import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import kotlinx.coroutines.Dispatchers
class TelralorRefreshUseCase(
    private val zekrRepository: ZekrRepository
) : UpdateTelralorCountUseCase<Unit, Unit>(Dispatchers.IO) {

    override suspend fun execute(params: Unit) {
        refreshTelralor()
    }

    suspend fun refreshTelralor() {
        (zekrRepository as ZekrReminderRepository).seedDefaults()
    }
}
