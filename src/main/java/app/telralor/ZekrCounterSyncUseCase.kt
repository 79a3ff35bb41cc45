package app.telralor

import model.TelralorType
import androidx.room.CoroutinesRoom
import app.reminder.ZekrReminderRepository
import app.reminder.db.TelralorUpdateTask
import app.reminder.db.ZekrDaoImpl
import app.reminder.ZekrRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class ZekrCounterSyncUseCase(
    private val zekrCounterRepository: ZekrRepository,
    private val saveUseCase: ZekrCounterSaveUseCase,
) : UpdateTelralorCountUseCase<Pair<Long, Int>, Unit>(Dispatchers.IO) {

    override suspend fun execute(parameters: Pair<Long, Int>) {
        syncCounter(parameters)
    }

    suspend fun syncCounter(params: Pair<Long, Int>) {
        val id = params.first
        // If no telralor exists for this id, nothing is written.
        val telralor = zekrCounterRepository.observeTelralor(id).first() ?: return
        // A zero target never counts as done. Only CUSTOM khatms whose new count equals
        // totalCount are marked COMPLETED, which also cancels their alarm.
        if (params.second != 0 && params.second == telralor.totalCount && telralor.type == TelralorType.CUSTOM) {
            saveUseCase.updateCounter(Pair(params.first, "COMPLETED"))
        }
        val dao = (zekrCounterRepository as ZekrReminderRepository).dao
        CoroutinesRoom.execute(dao.database, true, TelralorUpdateTask(dao, params.second, params.first, 1))
    }
}
