/*
 * Declares the subscription and reserve market payment endpoints as Retrofit POST calls; each
 * consume and finish pair shares a request and response type and differs only by path.
 */
package com.prilavel.payment.pay.data.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.prilavel.payment.pay.data.model.ConfirmPaymentResponse;
import com.prilavel.payment.pay.data.model.ConsumePaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentResponse;

import io.reactivex.Observable;

import retrofit2.Response;

public interface MarketPaymentApi {

    /**
     * All four paths begin with a slash, so Retrofit resolves them from the host root rather than
     * under any path in the base URL.
     */
    @POST("/api/subscription/payment/consume/market")
    Observable<Response<ConfirmPaymentResponse>> consumePayment(
            @Body ConsumePaymentRequestModel consumePaymentModel
    );

    @POST("/api/reserve/payment/consume/market")
    Observable<Response<ConfirmPaymentResponse>> consumeReservePayment(
            @Body ConsumePaymentRequestModel consumePaymentModel
    );

    @POST("/api/subscription/payment/finish/market")
    Observable<Response<FinishPaymentResponse>> finishPayment(
            @Body FinishPaymentRequestModel finishPaymentRequestModel
    );

    @POST("/api/reserve/payment/finish/market")
    Observable<Response<FinishPaymentResponse>> finishReservePayment(
            @Body FinishPaymentRequestModel finishPaymentRequestModel
    );
}
