package com.prilavel.payment.consumeproduct.data.api;

import annotations.GetRequest;

import app.network.retrofit.ApiResponse;

import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;

import coroutine.Completion;

public interface PaymentApi {

    /**
     * Requests subscription info. The response is delivered through the continuation.
     */
    @GetRequest("/api/user/subscription-Info")
    Object getSubscriptionInfo(Completion<? super ApiResponse<SubscriptionInfo>> continuation);
}
