package app.telralor

import app.reminder.ZekrRepository
import model.ZekrInfo

/** The add/edit screen's title search: stored zekrs whose title holds [query] (deleted ones left out). */
class SearchZekrUseCase(val repository: ZekrRepository) {

    suspend operator fun invoke(query: String): List<ZekrInfo> = repository.searchZekr(query)
}
