package com.prilavel.payment.pay.data.remote;

import annotations.a_2;
import annotations.o_2;
import annotations.s_2;

import com.google.gson.n_2;
import com.prilavel.payment.pay.data.model.ConsumePaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentResponse;
import com.prilavel.payment.pay.data.model.gift.ConfirmGiftMarketResponse;
import com.prilavel.payment.pay.data.model.gift.GiftPaymentModel;
import com.prilavel.payment.pay.data.model.gift.GiftSadadPaymentModel;
import com.prilavel.payment.pay.util.sadad.model.FinishSadadGiftResponse;
import com.prilavel.payment.pay.util.sadad.model.StartSadadResponse;

import md.m_2;

import app.network.retrofit.v0_2;

/**
 * Calls for gift purchases. Market consume and market confirm both return
 * ConfirmGiftMarketResponse, so changing that class affects both calls.
 */
public interface GiftApi {
    @o_2("/api/gift/payment/consume/market")
    m_2<v0_2<ConfirmGiftMarketResponse>> consumePayment(@a_2 ConsumePaymentRequestModel model);

    @o_2("/api/gift/payment/finish/market")
    m_2<v0_2<FinishPaymentResponse>> finishPayment(@a_2 FinishPaymentRequestModel model);

    @o_2("payment/gift/mpg/pay")
    m_2<v0_2<StartSadadResponse>> callStartSadadGiftPayment(@a_2 GiftSadadPaymentModel model);

    /**
     * The name given to s_2 repeats the {paymentId} placeholder in the path. Rename both together
     * or the path will not resolve.
     */
    @o_2("payment/gift/mpg/confirm/{paymentId}")
    m_2<v0_2<FinishSadadGiftResponse>> callFinishSadadGiftPayment(@s_2("paymentId") String paymentId,
                                                                   @a_2 n_2 json);

    @o_2("payment/gift/market/confirm")
    m_2<v0_2<ConfirmGiftMarketResponse>> confirmGiftMarketPayment(@a_2 GiftPaymentModel model);

}
