/*
 * Refreshes or syncs the subscription through a SubscriptionRepository built on the holder
 * context's preferences, with forceSync choosing refreshSubscription.
 */
package app.activation

import app.payment.flow.SubscriptionRepository
import app.prefs.AppPreferences

object ProfileSyncTask {
    suspend fun run(holder: ActivationManager, forceSync: Boolean) {
        val repository = SubscriptionRepository(
            AppPreferences.getInstance(holder.context)
        )
        if (forceSync) repository.refreshSubscription() else repository.syncSubscription()
    }
}
