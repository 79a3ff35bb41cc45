package ir.draritra.paymentmodule.Rest;

import ir.draritra.paymentmodule.Model.response.transfer.TransferDataResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Success needs status to equal "Success" exactly, with matching case. A failed status passes the
 * server message, or "" when it is null. An a.c of 300 or more sends "" and throwables send
 * "nonet".
 */
public final class PaymentApiRequests$17 implements Callback<TransferDataResponse> {
    final ApiCallbacks.ModelDataCallback callback;

    public PaymentApiRequests$17(ApiCallbacks.ModelDataCallback modelDataCallback) {
        this.callback = modelDataCallback;
    }

    @Override
    public final void a(Response<TransferDataResponse> response) {
        if (response.a.c < 300) {
            TransferDataResponse body = response.b;
            if (body.status.equals("Success")) {
                this.callback.onSuccess(response.b);
            } else {
                ApiCallbacks.ModelDataCallback modelDataCallback = this.callback;
                TransferDataResponse body2 = response.b;
                modelDataCallback.onError(body2.message != null ? body2.message : "");
            }
        } else {
            this.callback.onError("");
        }
    }

    @Override
    public final void a(Throwable th) {
        this.callback.onError("nonet");
    }
}
