package app.telralor

import app.reminder.ZekrRepository
import kotlinx.coroutines.flow.firstOrNull
import model.TelralorRecord

/**
 * Reads one zekr record (with its zekr and reminder) by id.
 */
class FetchZekrTelralorUseCase(val repository: ZekrRepository) {

    suspend fun execute(id: Long): TelralorRecord? = repository.observeTelralor(id).firstOrNull()
}
