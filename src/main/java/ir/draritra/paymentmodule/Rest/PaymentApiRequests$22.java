package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;
import ir.draritra.paymentmodule.Model.response.merchant.VerifyMerchantResponse;

import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Same rule as verifyMerchant2: code 0 with a.c below 300 succeeds. The two connection throwables
 * give onConnectionError, and everything else gives onFailed.
 */
public final class PaymentApiRequests$22 implements Callback<VerifyMerchantResponse> {
    final ApiCallbacks.PaymentStepCallback callback;

    public PaymentApiRequests$22(ApiCallbacks.PaymentStepCallback paymentStepCallback) {
        this.callback = paymentStepCallback;
    }

    @Override
    public final void a(Response<VerifyMerchantResponse> response) {
        if (response.a.c < 300) {
            VerifyMerchantResponse body = response.b;
            if (body.code == 0) {
                this.callback.onSuccess(response.b);
                return;
            }
        }
        this.callback.onFailed();
    }

    @Override
    public final void a(Throwable th) {
        if (th instanceof NoConnectivityException || (th instanceof SocketTimeoutException)) {
            this.callback.onConnectionError();
        } else {
            this.callback.onFailed();
        }
    }
}
