package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Model.response.transfer.CardDataResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Same status rule as the transfer data handler, but a failed status without a message gets a
 * fixed fallback text instead of "". A code of 300 or more sends "" and throwables send "nonet".
 */
public final class PaymentApiRequests$18 implements Callback<CardDataResponse> {
    final ApiCallbacks.CardDataCallback callback;

    public PaymentApiRequests$18(ApiCallbacks.CardDataCallback cardDataCallback) {
        this.callback = cardDataCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<CardDataResponse> call, Response<CardDataResponse> response) {
        if (response.code() < 300) {
            CardDataResponse body = response.body();
            if (body.status.equals("Success")) {
                this.callback.onSuccess(response.body());
                return;
            }
            CardDataResponse body2 = response.body();
            if (body2.message != null) {
                this.callback.onError(body2.message);
                return;
            } else {
                this.callback.onError("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642");
                return;
            }
        }
        this.callback.onError("");
    }

    @Override
    public final void onFailure(retrofit2.Call<CardDataResponse> call, Throwable th) {
        this.callback.onError("nonet");
    }
}
