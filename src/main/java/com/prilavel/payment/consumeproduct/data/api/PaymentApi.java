/*
 * Retrofit endpoint that fetches the user's subscription info. The Continuation parameter lets
 * Kotlin call it as a suspend function.
 */
package com.prilavel.payment.consumeproduct.data.api;

import retrofit2.http.GET;

import retrofit2.Response;

import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;

import kotlin.coroutines.Continuation;

public interface PaymentApi {

    @GET("/api/user/subscription-Info")
    Object getSubscriptionInfo(Continuation<? super Response<SubscriptionInfo>> continuation);
}
