package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Helper.ErrorHelper;
import ir.draritra.paymentmodule.Model.response.PaymentResult;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Session result: resCode "0" succeeds, and a null or other code gives ERRORCODE_200. A code of
 * 300 or more gives ERRORCODE_500, and throwables go through fromThrowable. There is no succeed
 * flag and no retry path.
 */
public final class PaymentApiRequests$2 implements Callback<PaymentResult> {
    final ApiCallbacks.SessionCallback callback;

    public PaymentApiRequests$2(ApiCallbacks.SessionCallback sessionCallback) {
        this.callback = sessionCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResult> call, Response<PaymentResult> response) {
        if (response.code() < 300) {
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
            this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<PaymentResult> call, Throwable th) {
        this.callback.onError(ErrorHelper.fromThrowable(th));
    }
}
