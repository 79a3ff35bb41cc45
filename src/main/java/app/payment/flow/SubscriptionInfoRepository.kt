package app.payment.flow

import app.network.ResultBase

/**
 * Keeps the stored subscription information in step with the payment server.
 */
interface SubscriptionInfoRepository {
    suspend fun syncSubscription(): ResultBase

    suspend fun refreshSubscription(): ResultBase?

    suspend fun refreshExpiringSubscription(): ResultBase?
}
