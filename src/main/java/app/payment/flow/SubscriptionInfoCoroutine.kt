/*
 * Builds a PaymentApi service from the repository's requestManager and returns the raw Retrofit
 * response, which syncSubscription wraps in NetworkCallMapper.call on the IO dispatcher.
 */
package app.payment.flow

import com.prilavel.payment.consumeproduct.data.api.PaymentApi
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo
import retrofit2.Response

/**
 * Requests the subscription information from the payment API.
 */
suspend fun fetchSubscriptionInfo(repository: SubscriptionRepository): Response<SubscriptionInfo> {
    val adapter = repository.requestManager.buildService(PaymentApi::class.java)
    return adapter.getSubscriptionInfo()
}
