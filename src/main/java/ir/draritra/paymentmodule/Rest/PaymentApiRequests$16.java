package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Model.response.transfer.TransferInfoResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Any code below 300 hands the body straight to onSuccess. Other values give an empty message and
 * throwables give "nonet", so the caller can tell the two apart.
 */
public final class PaymentApiRequests$16 implements Callback<TransferInfoResponse> {
    final ApiCallbacks.ModelCallback callback;

    public PaymentApiRequests$16(ApiCallbacks.ModelCallback modelCallback) {
        this.callback = modelCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<TransferInfoResponse> call, Response<TransferInfoResponse> response) {
        if (response.code() < 300) {
            this.callback.onSuccess(response.body());
        } else {
            this.callback.onError("");
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<TransferInfoResponse> call, Throwable th) {
        this.callback.onError("nonet");
    }
}
