/*
 * Maps a merchant verification reply onto onSuccess, onFailed or onConnectionError of a
 * PaymentStepCallback.
 */
package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;
import ir.draritra.paymentmodule.Model.response.merchant.VerifyMerchantResponse;

import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Same rule as verifyMerchant2: code 0 with code below 300 succeeds. The two connection throwables
 * give onConnectionError, and everything else gives onFailed.
 */
public final class PaymentApiRequests$22 implements Callback<VerifyMerchantResponse> {
    final ApiCallbacks.PaymentStepCallback callback;

    public PaymentApiRequests$22(ApiCallbacks.PaymentStepCallback paymentStepCallback) {
        this.callback = paymentStepCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<VerifyMerchantResponse> call, Response<VerifyMerchantResponse> response) {
        if (response.code() < 300) {
            VerifyMerchantResponse body = response.body();
            // A code below 300 with a non-zero body code leaves this block without returning and
            // ends in the shared onFailed below.
            if (body.code == 0) {
                this.callback.onSuccess(response.body());
                return;
            }
        }
        // Shared by codes of 300 or more and by non-zero body codes.
        this.callback.onFailed();
    }

    @Override
    public final void onFailure(retrofit2.Call<VerifyMerchantResponse> call, Throwable th) {
        // instanceof also matches subclasses of either exception, so those count as connection
        // errors too; a plain IOException, which is neither, goes to onFailed.
        if (th instanceof NoConnectivityException || (th instanceof SocketTimeoutException)) {
            this.callback.onConnectionError();
        } else {
            this.callback.onFailed();
        }
    }
}
