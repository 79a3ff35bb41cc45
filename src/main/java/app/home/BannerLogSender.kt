package app.home

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.prilavel.adsnew.model.BannerLogModel
import com.prilavel.home.ui.homeFragment.HomeFragmentViewModel

/** Sends a banner log for the given [title] through the repository. */
class BannerLogSender(val owner: HomeFragmentViewModel, val title: String) {
    fun launchIn(scope: CoroutineScope) = scope.launch { run() }

    suspend fun run() {
        // Not wrapped, so any exception from the repository reaches the caller.
        owner.repository.sendBannerLog(BannerLogModel(title))
    }
}
