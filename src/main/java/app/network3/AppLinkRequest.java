/*
 * Requests the app download link and passes the result to a ByteResponseListener.
 * requestAppDownloadLink runs the Retrofit call on the io scheduler, observes on the Android main
 * thread and hands results to a PaymentConfirmSubscriber with this object as callback. onSuccess
 * and onError set responseCode and then forward to dispatchResponse.
 */
package app.network3;

import api.ApiResponseCallback;
import api.PaymentConfirmSubscriber;

import app.api.BabRetrofitClient;

import com.prilavel.general.network.APIError;
import com.prilavel.general.network.retrofit.APIInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class AppLinkRequest implements ApiResponseCallback {
    public ByteResponseListener listener;
    public int responseCode = 0;

    public AppLinkRequest(int type) {
    }

    /**
     * With no listener set, the result is dropped.
     */
    public final void dispatchResponse(String message, byte[] data) {
        ByteResponseListener byteResponseListener = this.listener;
        if (byteResponseListener != null) {
            byteResponseListener.onResponse(this.responseCode, data, message);
        }
    }

    public final void requestAppDownloadLink(String requestData) {
        ((APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class)).callgetAppDownloadLink(requestData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(this, "getAppDownloadLinkWebservice"));
    }

    @Override // api.ApiResponseCallback
    public final void onError(APIError error, String message, int statusCode, String requestName) {
        // Every failure becomes 503, whatever statusCode was, and is passed on with null data.
        this.responseCode = 503;
        dispatchResponse(message, null);
    }

    @Override // api.ApiResponseCallback
    public final void onSuccess(Object response, String message, int statusCode, String requestName) {
        // getBytes uses the platform default charset.
        byte[] bytes = ((String) response).getBytes();
        this.responseCode = 200;
        dispatchResponse(message, bytes);
    }

    public AppLinkRequest() {
    }
}
