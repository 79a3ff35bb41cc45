/*
 * Maps a submit reply onto a SubmitCallback: onSuccess with the PaymentResult for resCode "0",
 * otherwise onError with an ErrorHelper value. There is no retry path and no check of a succeed
 * flag.
 */
package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Helper.ErrorHelper;
import ir.draritra.paymentmodule.Model.response.PaymentResult;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Submit result uses the session mapping: resCode "0" succeeds, and a null or other code gives
 * ERRORCODE_200. A code of 300 or more gives ERRORCODE_500, and throwables go through
 * fromThrowable.
 */
public final class PaymentApiRequests$6 implements Callback<PaymentResult> {
    final ApiCallbacks.SubmitCallback callback;

    public PaymentApiRequests$6(ApiCallbacks.SubmitCallback submitCallback) {
        this.callback = submitCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResult> call, Response<PaymentResult> response) {
        if (response.code() < 300) {
            // Checking for null first keeps the equals call from running on a missing resCode;
            // both null and "7" yield ERRORCODE_200.
            if (response.body().resCode != null) {
                if (response.body().resCode.equals("0")) {
                    this.callback.onSuccess(response.body());
                } else {
                    String resCode = response.body().resCode;
                    this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                }
            } else {
                this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            // Retrofit leaves body() null for codes outside 200–299, so this call passes null with
            // ERRORCODE_500.
            this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<PaymentResult> call, Throwable th) {
        // Transport errors are converted by fromThrowable instead.
        this.callback.onError(ErrorHelper.fromThrowable(th));
    }
}
