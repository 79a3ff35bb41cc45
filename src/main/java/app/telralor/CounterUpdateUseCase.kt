/*
 * Stores a new count for a telralor record, given as a pair of record id and count. The saved
 * record is read first, so reaching its total can be detected before the count is written.
 */
package app.telralor

import model.TelralorType
import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull

class CounterUpdateUseCase(
    private val zekrCounterRepository: ZekrRepository,
    private val telralorRepository: ZekrCounterSaveUseCase
) : UpdateTelralorCountUseCase<Pair<Long, Int>, Unit>(Dispatchers.IO) {

    override suspend fun execute(params: Pair<Long, Int>) {
        updateCounter(params)
    }

    suspend fun updateCounter(zekrInfo: Pair<Long, Int>) {
        val record = (zekrCounterRepository as ZekrReminderRepository)
            .telralorForId(zekrInfo.first)
            .firstOrNull() ?: return
        val telralorCount = record.totalCount
        // A total of zero never counts as complete. For example, with a total of 33 and a count of
        // 33 on a CUSTOM record, the id goes with "COMPLETED" to the save use case, and the count
        // is still written afterwards.
        if (telralorCount != 0 && telralorCount == zekrInfo.second) {
            if (record.type == TelralorType.CUSTOM) {
                telralorRepository(Pair(zekrInfo.first, "COMPLETED"))
            }
        }

        (zekrCounterRepository as ZekrReminderRepository).updateCounter(
            value = zekrInfo.second,
            id = zekrInfo.first
        )
    }
}
