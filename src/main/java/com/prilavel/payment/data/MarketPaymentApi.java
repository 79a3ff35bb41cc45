package com.prilavel.payment.data;

import annotations.a_2;
import annotations.k;
import annotations.o_2;

import com.google.gson.n_2;
import com.prilavel.payment.pay.data.model.ConfirmPaymentResponse;

import md.m_2;

import app.network.retrofit.v0_2;

public interface MarketPaymentApi {
    /**
     * Confirms a market subscription payment. The header string marks the body as JSON.
     */
    @k("Content-Type: application/json")
    @o_2("/api/payment/subscription/market/confirm")
    m_2<v0_2<ConfirmPaymentResponse>> confirmSubscriptionMarketPayment(@a_2 n_2 body);
}
