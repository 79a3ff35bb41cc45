package home

import com.prilavel.home.ui.activity.HomeActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Refreshes the stored subscription when the user has none or it expires soon (the repository
 * decides, and asks nothing of a user without a token).
 */
class SubscriptionInfoCoroutine(
    private val viewModel: HomeActivityViewModel,
    continuation: Continuation<*>?,
) {
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { invoke() }

    suspend operator fun invoke() {
        viewModel.subscriptionInfoRepository.refreshExpiringSubscription()
    }
}
