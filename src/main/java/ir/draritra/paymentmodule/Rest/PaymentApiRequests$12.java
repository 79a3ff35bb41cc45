/*
 * Maps a transaction reply onto three callback paths: onSuccess with the body for resCode "0",
 * onRetry for "-3", and onFailed for everything else, including codes of 300 or more and transport
 * errors.
 */
package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Model.response.transaction.TransactionResponse;

import retrofit2.Response;
import retrofit2.Callback;

public final class PaymentApiRequests$12 implements Callback<TransactionResponse> {
    final ApiCallbacks.TransactionCallback callback;

    public PaymentApiRequests$12(ApiCallbacks.TransactionCallback transactionCallback) {
        this.callback = transactionCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<TransactionResponse> call, Response<TransactionResponse> response) {
        if (response.code() < 300) {
            TransactionResponse body = response.body();
            // A null body and a null resCode are screened first, so the equals calls below always
            // run on a non-null string.
            if (body == null || body.resCode == null) {
                this.callback.onFailed();
                return;
            }
            if (body.resCode.equals("0")) {
                this.callback.onSuccess(body);
                return;
            }
            // "-1" and "-2" bypass the retry test and fall through to the onFailed after the
            // block; for example "-3" gives onRetry while "-2" gives onFailed.
            if (!body.resCode.equals("-1") && !body.resCode.equals("-2")) {
                if (body.resCode.equals("-3")) {
                    this.callback.onRetry();
                    return;
                }
                this.callback.onFailed();
                return;
            }
        }
        this.callback.onFailed();
    }

    @Override
    public final void onFailure(retrofit2.Call<TransactionResponse> call, Throwable th) {
        this.callback.onFailed();
    }
}
