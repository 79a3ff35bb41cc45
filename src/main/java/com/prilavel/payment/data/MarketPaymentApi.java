/*
 * Retrofit interface with one JSON POST that sends a raw JsonObject to the subscription market
 * confirm path. Wrapping the result in Response lets the RxJava subscriber read the HTTP status as
 * well as the ConfirmPaymentResponse body.
 */
package com.prilavel.payment.data;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import com.prilavel.payment.pay.data.model.ConfirmPaymentResponse;

import io.reactivex.Observable;

import retrofit2.Response;

public interface MarketPaymentApi {
    @Headers("Content-Type: application/json")
    @POST("/api/payment/subscription/market/confirm")
    Observable<Response<ConfirmPaymentResponse>> confirmSubscriptionMarketPayment(@Body JsonObject body);
}
