/*
 * Handles a top-up reply for a ReceiptCallback. resCode "0" with succeed true gives onSuccess with
 * the body, and "-3" gives onRetry with the stored request. Any other reply, and any transport
 * failure, ends in onError carrying an ErrorHelper value.
 */
package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Helper.ErrorHelper;
import ir.draritra.paymentmodule.Model.request.PaymentRequest;
import ir.draritra.paymentmodule.Model.response.charge.topup.TopupResponse;

import retrofit2.Response;
import retrofit2.Callback;

public final class PaymentApiRequests$5 implements Callback<TopupResponse> {
    final ApiCallbacks.ReceiptCallback callback;
    /**
     * Kept so that onRetry can return the exact request that produced a "-3" answer.
     */
    final PaymentRequest request;

    public PaymentApiRequests$5(ApiCallbacks.ReceiptCallback receiptCallback, PaymentRequest paymentRequest) {
        this.callback = receiptCallback;
        this.request = paymentRequest;
    }

    @Override
    public final void onResponse(retrofit2.Call<TopupResponse> call, Response<TopupResponse> response) {
        if (response.code() < 300) {
            if (response.body().resCode != null) {
                if (response.body().resCode.equals("0")) {
                    // The resCode and the succeed flag must agree; resCode "0" with succeed false
                    // is reported as an ERRORCODE_200 error.
                    if (response.body().succeed) {
                        this.callback.onSuccess(response.body());
                        return;
                    }
                    this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    String str = response.body().resCode;
                    return;
                } else if (response.body().resCode.equals("-3")) {
                    // For example, resCode "-3" triggers onRetry(request), while "-1" falls to the
                    // ERRORCODE_200 branch below.
                    this.callback.onRetry(this.request);
                    return;
                } else {
                    String str2 = response.body().resCode;
                    this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    return;
                }
            } else {
                this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                return;
            }
        }
        // Reached only when the code is 300 or more, since every branch above returns.
        this.callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
    }

    @Override
    public final void onFailure(retrofit2.Call<TopupResponse> call, Throwable th) {
        // No response exists on a transport failure, so the error is built from the throwable
        // alone.
        this.callback.onError(ErrorHelper.fromThrowable(th));
    }
}
