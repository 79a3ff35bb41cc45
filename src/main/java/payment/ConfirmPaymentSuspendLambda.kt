/*
 * Refreshes the stored subscription status: it gets the preferences with confirmPaymentMth as the
 * argument, wraps them in a SubscriptionRepository, and then calls syncSubscription.
 */
package payment

import app.payment.flow.SubscriptionRepository
import app.prefs.AppPreferences
import com.prilavel.payment.pay.util.mth.ConfirmPaymentMth
import kotlinx.coroutines.CoroutineScope

class ConfirmPaymentSuspendLambda(
    private val confirmPaymentMth: ConfirmPaymentMth,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val prefRepo = AppPreferences.getInstance(confirmPaymentMth)
        val statusRepo = SubscriptionRepository(prefRepo)
        statusRepo.syncSubscription()
    }
}
