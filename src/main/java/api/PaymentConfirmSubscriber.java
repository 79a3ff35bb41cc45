/*
 * Acts as an RxJava observer of Retrofit responses for the payment-finish calls and turns each
 * response or stream error into one call on an ApiResponseCallback. confirmPayment picks the
 * regular or the reserve finish endpoint from the shared payment Retrofit client. It runs the
 * request on the io scheduler, delivers the result on the Android main thread and subscribes a
 * fresh subscriber that shares this one's callback under the name "confirmPayment". That
 * subscriber's onNext reports HTTP success or a parsed error, and its onError maps transport
 * failures to codes 700 and 701. A null callback silently drops every outcome.
 */
package api;

import app.core.AppSettings;


import com.MyApplication;
import com.bumptech.glide.ApiClientRegistry;
import com.google.gson.Gson;
import com.prilavel.general.network.APIError;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.remote.MarketPaymentApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;


import purchase.PurchaseType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.prilavel.babonnaeim.R;
public final class PaymentConfirmSubscriber implements Observer<Object> {
    /**
     * Passed unchanged to every callback so the receiver can tell which call answered.
     */
    public String apiName;
    public String paymentPurpose;
    public final ApiResponseCallback callback;

    /**
     * Chooses the reserve or the regular finish call. With a blank paymentPurpose, the licence
     * state decides instead (a licensed user buys in advance).
     */
    public void confirmPayment(FinishPaymentRequestModel finishPaymentRequestModel) {
        boolean isReserve;
        String str2 = this.paymentPurpose;
        if (str2 == null || StringsKt.isBlank(str2)) {
            isReserve = !AppSettings.enabled;
        } else {
            isReserve = Intrinsics.areEqual(this.paymentPurpose, PurchaseType.RESERVE.getValue());
        }
        // The new subscriber gets only the callback and a fixed name, so this instance's apiName
        // and paymentPurpose do not carry over; the two branches differ only in the endpoint
        // method.
        if (!isReserve) {
            ((MarketPaymentApi) ApiClientRegistry.client("payment_retrofit_client").create(MarketPaymentApi.class)).finishPayment(finishPaymentRequestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(this.callback, "confirmPayment"));
        } else {
            ((MarketPaymentApi) ApiClientRegistry.client("payment_retrofit_client").create(MarketPaymentApi.class)).finishReservePayment(finishPaymentRequestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(this.callback, "confirmPayment"));
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        APIError apiError;
        // The cast assumes the stream emits retrofit2.Response objects, and any other emission
        // throws ClassCastException here; the URL is taken from the raw request that was actually
        // sent.
        Response response = (Response) obj;
        String url = response.raw().request().url().toString();
        // isSuccessful covers codes 200–299, and the body is passed on as is, so it can be null
        // (for example on a 204).
        if (response.isSuccessful()) {
            ApiResponseCallback apiResponseCallback = this.callback;
            if (apiResponseCallback != null) {
                apiResponseCallback.onSuccess(response.body(), url, response.code(), this.apiName);
                return;
            }
            return;
        }
        ApiResponseCallback apiResponseCallback2 = this.callback;
        if (apiResponseCallback2 != null) {
            if (response.errorBody() != null) {
                try {
                    // string() reads and consumes the error body; if the text is not valid JSON
                    // for APIError, the exception is printed and the parse counts as failed.
                    apiError = new Gson().fromJson(response.errorBody().string(), APIError.class);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    apiError = null;
                }
                // A null result, from a failed parse or from a body that Gson reads as empty,
                // falls through to a generic error carrying the localized unexpected-error text
                // and the HTTP code.
                if (apiError != null) {
                    apiResponseCallback2.onError(apiError, url, response.code(), this.apiName);
                    return;
                }
                APIError fallbackError = new APIError("", MyApplication.getAppContext().getString(R.string.error_un_expected), response.code());
                apiResponseCallback2.onError(fallbackError, url, response.code(), this.apiName);
                return;
            }
            // With no error body at all, the error is tagged "exception" with an empty message, so
            // a 500 yields APIError("exception", "", 500).
            apiResponseCallback2.onError(new APIError("exception", "", response.code()), url, response.code(), this.apiName);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable's message, which may be null, travels in the url argument, and the
        // APIError passed is null on both paths.
        String message = throwable.getMessage();
        // No-host and timeout failures are reported as code 700 and every other throwable as 701;
        // for example, a SocketTimeoutException gives onError(null, message, 700, apiName).
        if (!(throwable instanceof UnknownHostException) && !(throwable instanceof SocketTimeoutException)) {
            ApiResponseCallback apiResponseCallback = this.callback;
            if (apiResponseCallback != null) {
                apiResponseCallback.onError(null, message, 701, this.apiName);
                return;
            }
            return;
        }
        ApiResponseCallback apiResponseCallback2 = this.callback;
        if (apiResponseCallback2 != null) {
            apiResponseCallback2.onError(null, message, 700, this.apiName);
        }
    }

    /**
     * Leaves apiName null, so the callbacks receive a null name.
     */
    public PaymentConfirmSubscriber(ApiResponseCallback apiResponseCallback) {
        this.callback = apiResponseCallback;
    }

    public PaymentConfirmSubscriber(ApiResponseCallback apiResponseCallback, String apiName) {
        this.callback = apiResponseCallback;
        this.apiName = apiName;
    }
}
