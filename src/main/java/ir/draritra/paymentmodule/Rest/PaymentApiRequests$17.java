package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Model.response.transfer.TransferDataResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Success needs status to equal "Success" exactly, with matching case. A failed status passes the
 * server message, or "" when it is null. A code of 300 or more sends "" and throwables send
 * "nonet".
 */
public final class PaymentApiRequests$17 implements Callback<TransferDataResponse> {
    final ApiCallbacks.ModelDataCallback callback;

    public PaymentApiRequests$17(ApiCallbacks.ModelDataCallback modelDataCallback) {
        this.callback = modelDataCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<TransferDataResponse> call, Response<TransferDataResponse> response) {
        if (response.code() < 300) {
            TransferDataResponse body = response.body();
            if (body.status.equals("Success")) {
                this.callback.onSuccess(response.body());
            } else {
                ApiCallbacks.ModelDataCallback modelDataCallback = this.callback;
                TransferDataResponse body2 = response.body();
                modelDataCallback.onError(body2.message != null ? body2.message : "");
            }
        } else {
            this.callback.onError("");
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<TransferDataResponse> call, Throwable th) {
        this.callback.onError("nonet");
    }
}
