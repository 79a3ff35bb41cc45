/*
 * Declares the gift payment endpoints as Retrofit POST calls that send a Gson-encoded body and
 * emit the whole Response, so callers can read the HTTP status and error body as well as the
 * parsed object.
 */
package com.prilavel.payment.pay.data.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.google.gson.JsonObject;
import com.prilavel.payment.pay.data.model.ConsumePaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentResponse;
import com.prilavel.payment.pay.data.model.gift.ConfirmGiftMarketResponse;
import com.prilavel.payment.pay.data.model.gift.GiftPaymentModel;
import com.prilavel.payment.pay.data.model.gift.GiftSadadPaymentModel;
import com.prilavel.payment.pay.util.sadad.model.FinishSadadGiftResponse;
import com.prilavel.payment.pay.util.sadad.model.StartSadadResponse;

import io.reactivex.Observable;

import retrofit2.Response;

public interface GiftApi {
    /**
     * Paths starting with a slash resolve from the host root and ignore any path in the base URL,
     * while the paths without one below are appended to it.
     */
    @POST("/api/gift/payment/consume/market")
    Observable<Response<ConfirmGiftMarketResponse>> consumePayment(@Body ConsumePaymentRequestModel model);

    @POST("/api/gift/payment/finish/market")
    Observable<Response<FinishPaymentResponse>> finishPayment(@Body FinishPaymentRequestModel model);

    @POST("payment/gift/mpg/pay")
    Observable<Response<StartSadadResponse>> callStartSadadGiftPayment(@Body GiftSadadPaymentModel model);

    /**
     * The name given to Path repeats the {paymentId} placeholder in the path. Rename both together
     * or the path will not resolve.
     */
    @POST("payment/gift/mpg/confirm/{paymentId}")
    Observable<Response<FinishSadadGiftResponse>> callFinishSadadGiftPayment(@Path("paymentId") String paymentId,
                                                                   @Body JsonObject json);

    /**
     * Shares its response type with consumePayment, so replies from both calls are read through
     * ConfirmGiftMarketResponse.
     */
    @POST("payment/gift/market/confirm")
    Observable<Response<ConfirmGiftMarketResponse>> confirmGiftMarketPayment(@Body GiftPaymentModel model);

}
