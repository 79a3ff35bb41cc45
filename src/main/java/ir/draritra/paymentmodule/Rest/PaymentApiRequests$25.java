package ir.draritra.paymentmodule.Rest;

import android.text.TextUtils;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;
import ir.draritra.paymentmodule.Model.response.charge.ChargeItemsResponse;
import ir.draritra.paymentmodule.SadadPay;

import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * On success, only the items list is passed on. Every failure goes to the error callback as a
 * message string.
 */
public final class PaymentApiRequests$25 implements Callback<ChargeItemsResponse> {
    final SadadPay.GetAvailableChargeItemsCallback callback;

    public PaymentApiRequests$25(SadadPay.GetAvailableChargeItemsCallback getAvailableChargeItemsCallback) {
        this.callback = getAvailableChargeItemsCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<ChargeItemsResponse> call, Response<ChargeItemsResponse> response) {
        if (response.code() < 300) {
            ChargeItemsResponse body = response.body();
            if (body.code == 0) {
                this.callback.onGetAvailableChargeItemsCallbackSuccess(response.body().items);
                return;
            }
            int code = body.code;
            SadadPay.GetAvailableChargeItemsCallback getAvailableChargeItemsCallback = this.callback;
            ChargeItemsResponse body2 = response.body();
            // The server's first message is used when it is non-empty, otherwise a fixed fallback
            // text.
            getAvailableChargeItemsCallback.onGetAvailableChargeItemsCallbackError(body2.messages != null && body2.messages.length > 0 && !TextUtils.isEmpty(body2.messages[0]) ? body2.messages[0] : "\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f");
            return;
        }
        // When the code is 300 or more, the same fallback text is sent as for a non-zero code without a
        // message.
        this.callback.onGetAvailableChargeItemsCallbackError("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f");
    }

    @Override
    public final void onFailure(retrofit2.Call<ChargeItemsResponse> call, Throwable th) {
        // Both branches send the same fixed text, so connection and other throwables look
        // identical to the caller.
        if (th instanceof NoConnectivityException || (th instanceof SocketTimeoutException)) {
            this.callback.onGetAvailableChargeItemsCallbackError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
        } else {
            this.callback.onGetAvailableChargeItemsCallbackError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
        }
    }
}
