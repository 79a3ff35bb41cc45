/*
 * Reduces a transaction-status reply to two outcomes: onSuccess with the parsed body, or a
 * no-argument onFailed for every other reply and for transport errors.
 */
package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Model.response.transaction.TransactionStatusResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Transaction status mapping: resCode "0" is the only success. Every other code, a code of 300 or
 * more, and any throwable end in onFailed.
 */
public final class PaymentApiRequests$11 implements Callback<TransactionStatusResponse> {
    final ApiCallbacks.TransactionResultCallback callback;

    public PaymentApiRequests$11(ApiCallbacks.TransactionResultCallback transactionResultCallback) {
        this.callback = transactionResultCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<TransactionStatusResponse> call, Response<TransactionStatusResponse> response) {
        if (response.code() < 300) {
            TransactionStatusResponse body = response.body();
            // The constant is the receiver of equals, so a null resCode fails the test instead of
            // throwing.
            if (body != null && "0".equals(body.resCode)) {
                this.callback.onSuccess(body);
                return;
            }
            // Codes "-1" and "-2", and a null body, skip this branch but reach the same onFailed
            // below, so "5" and "-2" look identical to the caller.
            if (body != null && !"-1".equals(body.resCode) && !"-2".equals(body.resCode)) {
                this.callback.onFailed();
                return;
            }
        }
        this.callback.onFailed();
    }

    @Override
    public final void onFailure(retrofit2.Call<TransactionStatusResponse> call, Throwable th) {
        this.callback.onFailed();
    }
}
