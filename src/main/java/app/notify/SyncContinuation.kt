package app.notify

import coroutines.w_2
import app.payment.flow.SubscriptionRepository
import app.prefs.AppPreferences

/**
 * Each invocation fetches preferences from holder.context and syncs through a fresh repository.
 */
class SyncContinuation(val holder: CheckUserPresenter) : suspend (w_2) -> Unit {
    override suspend fun invoke(scope: w_2) {
        val preferences = AppPreferences.getInstance(holder.context)
        SubscriptionRepository(preferences).syncSubscription()
    }
}
