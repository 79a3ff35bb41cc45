package api;

import app.core.AppSettings;

import background.IoSchedulerProvider;

import com.MyApplication;
import com.bumptech.glide.f_2;
import com.google.gson.j_2;
import com.prilavel.general.network.APIError;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.remote.MarketPaymentApi;

import disposable.DisposableItem;

import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import mainthread.MainSchedulerProvider;

import observer.StreamObserver;

import okhttp3.q_2;

import purchase.PurchaseType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class PaymentConfirmSubscriber implements StreamObserver {
    public String apiName;
    public final ApiResponseCallback callback;

    /**
     * Chooses the reserve or the regular finish call. With a blank apiName, the
     * AppSettings.isRegularPayment flag decides instead.
     */
    public void confirmPayment(FinishPaymentRequestModel finishPaymentRequestModel) {
        boolean isReserve;
        String str2 = this.apiName;
        if (str2 == null || StringUtils.isBlank(str2)) {
            isReserve = !AppSettings.isRegularPayment;
        } else {
            isReserve = Intrinsics.areEqual(this.apiName, PurchaseType.RESERVE.getValue());
        }
        // The request runs on the io scheduler and reports on the main thread. The new subscriber
        // always reports apiName "confirmPayment", whatever this instance holds.
        if (!isReserve) {
            ((MarketPaymentApi) f_2.n("payment_retrofit_client").create(MarketPaymentApi.class)).finishPayment(finishPaymentRequestModel).subscribeOn(IoSchedulerProvider.io).observeOn(MainSchedulerProvider.mainThread()).subscribe(new PaymentConfirmSubscriber(this.callback, "confirmPayment"));
        } else {
            ((MarketPaymentApi) f_2.n("payment_retrofit_client").create(MarketPaymentApi.class)).finishReservePayment(finishPaymentRequestModel).subscribeOn(IoSchedulerProvider.io).observeOn(MainSchedulerProvider.mainThread()).subscribe(new PaymentConfirmSubscriber(this.callback, "confirmPayment"));
        }
    }

    @Override // observer.StreamObserver
    public void onComplete() {
    }

    /**
     * The disposable is not kept, so this subscriber cannot cancel the request.
     */
    @Override // observer.StreamObserver
    public void onSubscribe(DisposableItem disposable) {
    }

    @Override // observer.StreamObserver
    public void onNext(Object obj) {
        APIError apiError;
        Response response = (Response) obj;
        String url = ((q_2) response.rawResponse.a.c).i;
        // Results are dropped when no callback is set.
        if (response.rawResponse.e()) {
            ApiResponseCallback apiResponseCallback = this.callback;
            if (apiResponseCallback != null) {
                apiResponseCallback.onSuccess(response.body, url, response.rawResponse.c, this.apiName);
                return;
            }
            return;
        }
        ApiResponseCallback apiResponseCallback2 = this.callback;
        if (apiResponseCallback2 != null) {
            // A parseable error body is passed on as is. An unparseable one becomes a generic
            // error with a localized message, and a missing body becomes an error tagged
            // "exception".
            if (response.errorBody != null) {
                try {
                    apiError = (APIError) new j_2().b(APIError.class, response.errorBody.m());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    apiError = null;
                }
                if (apiError != null) {
                    apiResponseCallback2.onError(apiError, url, response.rawResponse.c, this.apiName);
                    return;
                }
                APIError fallbackError = new APIError("", MyApplication.getAppContext().getString(2131886749), response.rawResponse.c);
                apiResponseCallback2.onError(fallbackError, url, response.rawResponse.c, this.apiName);
                return;
            }
            apiResponseCallback2.onError(new APIError("exception", "", response.rawResponse.c), url, response.rawResponse.c, this.apiName);
        }
    }

    @Override // observer.StreamObserver
    public void onError(Throwable throwable) {
        String message = throwable.getMessage();
        // Unknown host and timeout failures report code 700 and all other failures 701. The
        // exception message goes in the url argument and the error is null.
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

    public PaymentConfirmSubscriber(ApiResponseCallback apiResponseCallback) {
        this.callback = apiResponseCallback;
    }

    public PaymentConfirmSubscriber(ApiResponseCallback apiResponseCallback, String apiName) {
        this.callback = apiResponseCallback;
        this.apiName = apiName;
    }
}
