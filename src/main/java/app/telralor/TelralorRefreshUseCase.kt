package app.telralor

import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import coroutines.g0_2

class TelralorRefreshUseCase(
    private val zekrRepository: ZekrRepository
) : UpdateTelralorCountUseCase<Unit, Unit>(g0_2.b) {

    override suspend fun execute(params: Unit) {
        refreshTelralor()
    }

    /**
     * Throws ClassCastException unless the repository is a ZekrReminderRepository.
     */
    suspend fun refreshTelralor() {
        (zekrRepository as ZekrReminderRepository).seedDefaults()
    }
}
