/*
 * Sends a phone number and country code to the login endpoint. A service is built from the
 * registry client named "old_retrofit_client", the request runs on the RxJava io scheduler, and
 * its outcome is delivered on the Android main thread to the stored callback.
 */
package login;

import api.ApiResponseCallback;
import api.PaymentConfirmSubscriber;

import com.bumptech.glide.ApiClientRegistry;
import com.google.gson.JsonObject;
import com.prilavel.general.network.retrofit.APIInterface;

public final class PhoneLoginRequester {
    public final ApiResponseCallback callback;

    public PhoneLoginRequester(ApiResponseCallback callback) {
        this.callback = callback;
    }

    public final void sendPhoneLogin(String cellphone, String countryCode) {
        Object api = ApiClientRegistry.client("old_retrofit_client")
                .buildService(APIInterface.class);
        // The body is the JSON object {"cellphone": ..., "countryCode": ...}; both values are sent
        // as given.
        JsonObject body = new JsonObject();
        body.addProperty("cellphone", cellphone);
        body.addProperty("countryCode", countryCode);
        ((APIInterface)api).callLoginSendPhone(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaymentConfirmSubscriber(this.callback, "sendPhone"));
    }

}
