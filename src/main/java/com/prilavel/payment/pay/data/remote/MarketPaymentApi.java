package com.prilavel.payment.pay.data.remote;

import annotations.a_2;
import annotations.o_2;

import com.prilavel.payment.pay.data.model.ConfirmPaymentResponse;
import com.prilavel.payment.pay.data.model.ConsumePaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentResponse;

import md.m_2;

import app.network.retrofit.v0_2;

/**
 * Each subscription call has a reserve twin that differs only in its path. The twins share request
 * and response types, so a model change reaches both.
 */
public interface MarketPaymentApi {

    @o_2("/api/subscription/payment/consume/market")
    m_2<v0_2<ConfirmPaymentResponse>> consumePayment(
            @a_2 ConsumePaymentRequestModel consumePaymentModel
    );

    @o_2("/api/reserve/payment/consume/market")
    m_2<v0_2<ConfirmPaymentResponse>> consumeReservePayment(
            @a_2 ConsumePaymentRequestModel consumePaymentModel
    );

    @o_2("/api/subscription/payment/finish/market")
    m_2<v0_2<FinishPaymentResponse>> finishPayment(
            @a_2 FinishPaymentRequestModel finishPaymentRequestModel
    );

    @o_2("/api/reserve/payment/finish/market")
    m_2<v0_2<FinishPaymentResponse>> finishReservePayment(
            @a_2 FinishPaymentRequestModel finishPaymentRequestModel
    );
}
