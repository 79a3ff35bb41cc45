package app.home

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.factory.NewsTable
import com.prilavel.home.ui.homeFragment.HomeFragmentViewModel

/** Loads the news message count into the view model's live data. */
class NewsCountLoader(val owner: HomeFragmentViewModel) {
    fun launchIn(scope: CoroutineScope) = scope.launch { run() }

    suspend fun run() {
        // Without a NewsTable instance the count is zero instead of queried.
        owner._newsMessageCount.value = if (NewsTable.getInstance() != null) NewsTable.countUnread() else 0
    }
}
