/*
 * Sends three kinds of requests and routes each answer by request name. Each request method stores
 * the holder, runs the Retrofit call on the io scheduler, observes on the main thread and
 * subscribes a PaymentConfirmSubscriber tagged with a request name. onSuccess and onError set
 * responseCode to 200 or 503 and call dispatchResponse. A listener, when set, receives every
 * response; otherwise the request name picks a method on the holder, cast to a fragment type.
 */
package app.network3;

import api.ApiResponseCallback;
import api.PaymentConfirmSubscriber;

import app.api.BabRetrofitClient;

import com.prilavel.general.network.APIError;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.telralor.ui.fragment.GroupArchiveTelralorFragment;
import com.prilavel.telralor.ui.fragment.TelralorListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * All requests share one telralorHolder. Each request replaces it, so every response goes to the
 * holder set last.
 */
public final class TelralorRequest implements ApiResponseCallback {
    public Object telralorHolder;
    public ResponseListener listener;
    /**
     * Set just before each dispatch, so it matches the response being delivered.
     */
    public int responseCode = 0;

    public final void requestFavTelralor(Object holder, String requestParam) {
        this.telralorHolder = holder;
        ((APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class)).callGetFavTelralor(requestParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(this, "getFavTelralorWebservice"));
    }

    /**
     * Follows the same flow with two parameters. Without a listener, its response reaches
     * TelralorListFragment.manageResponGetAllKhatn on the current holder.
     */
    public final void requestAllKhatmes(Object holder, String requestParam, String extraParam) {
        this.telralorHolder = holder;
        ((APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class)).callGetAllKhatmes(requestParam, extraParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(this, "getAllKhatmesWebservice"));
    }

    public final void requestTelralorPages(Object holder, String requestParam, String extraParam) {
        this.telralorHolder = holder;
        ((APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class)).callGetTelralorPagesParticipate(requestParam, extraParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(this, "getTelralorPageWebservice"));
    }

    /**
     * When a listener is set, requestName and telralorHolder are ignored, and the listener gets
     * status, data and message.
     */
    public final void dispatchResponse(String message, String requestName, byte[] data) {
        ResponseListener responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onResponse(this.responseCode, data, message);
            return;
        }
        // Without a listener, requestName must be non-null, because a switch on null throws. The
        // holder must be a TelralorListFragment for page and all-telralor responses, or a
        // GroupArchiveTelralorFragment for recovery, or the cast fails. Fav-telralor responses fall
        // through to default and reach no one.
        switch (requestName) {
            case "getTelralorPageWebservice":
                ((TelralorListFragment) this.telralorHolder).manageResponseForRequestPage(this.responseCode, data, message);
                return;
            case "getAllKhatmesWebservice":
                ((TelralorListFragment) this.telralorHolder).manageResponGetAllKhatn(this.responseCode, data, message);
                return;
            case "getRecoveryWebservice":
                ((GroupArchiveTelralorFragment) this.telralorHolder).manageResponseForRecovery(this.responseCode, data, message);
                return;
            default:
                return;
        }
    }

    @Override // api.ApiResponseCallback
    public final void onError(APIError error, String message, int statusCode, String requestName) {
        // Every failure reports 503 with null data, whatever statusCode was.
        this.responseCode = 503;
        dispatchResponse(message, requestName, null);
    }

    @Override // api.ApiResponseCallback
    public final void onSuccess(Object response, String message, int statusCode, String requestName) {
        // getBytes uses the platform default charset, and the listener or holder receives these
        // bytes unchanged.
        byte[] bytes = ((String) response).getBytes();
        this.responseCode = 200;
        dispatchResponse(message, requestName, bytes);
    }
}
