/*
 * Sends a device-removal request for a key and reports the result to the listener given at
 * construction.
 */
package devices;

import api.ApiResponseCallback;
import api.PaymentConfirmSubscriber;

import com.bumptech.glide.ApiClientRegistry;
import com.prilavel.general.network.retrofit.APIInterface;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeviceRemover {
    public final ApiResponseCallback listener;

    public DeviceRemover(ApiResponseCallback apiResponseCallback) {
        this.listener = apiResponseCallback;
    }

    /**
     * The call runs on the io scheduler, and its result is delivered on the Android main thread to
     * a PaymentConfirmSubscriber tagged removeDevice.
     */
    public final void removeDevice(String key) {
        ((APIInterface) ApiClientRegistry.client("old_retrofit_client").buildService(APIInterface.class))
                .callRemoveDevice(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentConfirmSubscriber(this.listener, "removeDevice"));
    }
}
