/*
 * Resolves a PIN request reply into onSuccess with the body or onError with a message string.
 * Every failure path sends one fixed text, except a non-zero body code whose body carries a
 * non-empty message; that message is passed through as is.
 */
package ir.draritra.paymentmodule.Rest;

import android.text.TextUtils;

import ir.draritra.paymentmodule.Model.response.PinResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * onSuccess needs code below 300, a non-null body and code 0.
 */
public final class PaymentApiRequests$19 implements Callback<PinResponse> {
    final ApiCallbacks.ResultCallback callback;

    public PaymentApiRequests$19(ApiCallbacks.ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<PinResponse> call, Response<PinResponse> response) {
        if (response.code() < 300) {
            PinResponse body = response.body();
            // A null body with code below 300 is reported through onError with the fixed text, not
            // dereferenced.
            if (body != null) {
                // Success is decided by the numeric code in the body; the response code only
                // controls whether the body is examined at all.
                if (body.code == 0) {
                    this.callback.onSuccess(body);
                    return;
                } else {
                    // TextUtils.isEmpty treats null and "" alike, so code 5 with message "x" sends
                    // "x", while code 5 with message null or "" sends the fixed text.
                    this.callback.onError(!TextUtils.isEmpty(response.body().message) ? response.body().message : "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f");
                    return;
                }
            }
            this.callback.onError("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f");
            return;
        }
        this.callback.onError("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f");
    }

    @Override
    public final void onFailure(retrofit2.Call<PinResponse> call, Throwable th) {
        // Transport errors send the same fixed text, so the caller cannot tell them apart from
        // server-side failures by the message.
        this.callback.onError("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f");
    }
}
