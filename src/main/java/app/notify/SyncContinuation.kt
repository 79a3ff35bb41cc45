/*
 * When run in a coroutine, gets AppPreferences for the holder's context and syncs the subscription
 * through a new SubscriptionRepository.
 */
package app.notify

import kotlinx.coroutines.CoroutineScope
import app.payment.flow.SubscriptionRepository
import app.prefs.AppPreferences

class SyncContinuation(val holder: CheckUserPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = AppPreferences.getInstance(holder.context)
        SubscriptionRepository(preferences).syncSubscription()
    }
}
