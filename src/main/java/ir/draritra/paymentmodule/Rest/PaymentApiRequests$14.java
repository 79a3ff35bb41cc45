/*
 * Turns the reply of a payment call into onSuccess, onRetry or onError. Every error is an
 * ErrorHelper value, built either from the response body plus a code category or from the
 * throwable. Codes below 300 are split by resCode and the succeed flag, and codes of 300 or more
 * all map to ERRORCODE_500.
 */
package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Helper.ErrorHelper;
import ir.draritra.paymentmodule.Model.response.transaction.TransactionPaymentResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * onSuccess needs resCode "0" and succeed true, and "-3" calls onRetry. Other codes and a null
 * resCode give ERRORCODE_200; a code of 300 or more gives ERRORCODE_500.
 */
public final class PaymentApiRequests$14 implements Callback<TransactionPaymentResponse> {
    final ApiCallbacks.PaymentCallback callback;

    public PaymentApiRequests$14(ApiCallbacks.PaymentCallback paymentCallback) {
        this.callback = paymentCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<TransactionPaymentResponse> call, Response<TransactionPaymentResponse> response) {
        if (response.code() < 300) {
            if (response.body().resCode != null) {
                if (response.body().resCode.equals("0")) {
                    // resCode "0" alone is not enough: when succeed is false, the body still comes
                    // back as an ERRORCODE_200 error, so resCode "0" with succeed false gives
                    // onError.
                    if (response.body().succeed) {
                        this.callback.onSuccess(response.body());
                        return;
                    }
                    this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    return;
                } else if (response.body().resCode.equals("-3")) {
                    this.callback.onRetry();
                    return;
                } else {
                    this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    return;
                }
            } else {
                this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<TransactionPaymentResponse> call, Throwable th) {
        // A transport failure has no response body, so the error is derived from the throwable
        // rather than through fromResponse.
        this.callback.onError(ErrorHelper.fromThrowable(th));
    }
}
