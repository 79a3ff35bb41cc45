package app.home

import app.factory.NewsTable
import com.prilavel.home.ui.homeFragment.HomeFragmentViewModel

/** Loads the news message count into the view model's live data. */
class NewsCountLoader(val owner: HomeFragmentViewModel) {
    suspend fun run() {
        // Without a NewsTable instance the count is zero instead of queried.
        owner._newsMessageCount.value = if (NewsTable.getInstance() != null) NewsTable.getNewsCount() else 0
    }
}
