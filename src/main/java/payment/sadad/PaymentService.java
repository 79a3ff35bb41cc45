/*
 * Starts and finishes Sadad payments through a network client looked up by the name
 * payment_retrofit_client. It sends gift requests when kind is 2 and subscription requests for any
 * other kind. Each request runs on the RxJava io scheduler and is observed on the Android main
 * thread. There a PaymentConfirmSubscriber wrapping the shared callback receives the outcome,
 * tagged start_sadad_webservice or finish_sadad_webservice. The finish body is built by
 * buildResultJson from the SyncSettings passed in.
 */
package payment.sadad;

import api.ApiResponseCallback;

import app.remote.SyncSettings;

public final class PaymentService {
    /**
     * Chooses the endpoint family in every method: 2 selects the gift API, every other value the
     * subscription API.
     */
    public final int kind;
    /**
     * Callback handed to each PaymentConfirmSubscriber, shared by all requests made through this
     * instance.
     */
    public final api.ApiResponseCallback state;

    public PaymentService(ApiResponseCallback callback, int kind) {
        this.kind = kind;
        this.state = callback;
    }

    /**
     * Both kind branches build the same body: the settings payload object itself when enabled,
     * otherwise a fresh object holding only resCode. For example, a disabled setting with version
     * 5 yields {"resCode":5}.
     */
    public final com.google.gson.JsonObject buildResultJson(SyncSettings settings) {
        com.google.gson.JsonObject result;
        switch (this.kind) {
            case 2:
                if (settings.enabled) {
                    result = settings.payload;
                } else {
                    result = new com.google.gson.JsonObject();
                    result.add(
                            "resCode",
                            new com.google.gson.JsonPrimitive(((Integer) settings.version))
                    );
                }
                break;
            default:
                if (settings.enabled) {
                    result = settings.payload;
                } else {
                    result = new com.google.gson.JsonObject();
                    result.add(
                            "resCode",
                            new com.google.gson.JsonPrimitive(((Integer) settings.version))
                    );
                }
        }

        return result;
    }

    /**
     * Sends paymentId plus the result body to the finish endpoint; the call returns at once and
     * the outcome reaches the callback later on the main thread.
     */
    public final void finishPayment(String paymentId, app.remote.SyncSettings settings) {
        api.ApiResponseCallback callback = this.state;
        switch (this.kind) {
            case 2:
                // A new API proxy is created from the registry client on every call rather than
                // kept in a field.
                com.prilavel.payment.pay.data.remote.GiftApi giftApi =
                        (com.prilavel.payment.pay.data.remote.GiftApi)
                                com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")
                                        .create(com.prilavel.payment.pay.data.remote.GiftApi.class);
                giftApi.callFinishSadadGiftPayment(paymentId, this.buildResultJson(settings))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new api.PaymentConfirmSubscriber(callback, "finish_sadad_webservice"));
                break;
            default:
                com.prilavel.general.network.retrofit.APIInterface apiInterface =
                        (com.prilavel.general.network.retrofit.APIInterface)
                                com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")
                                        .create(com.prilavel.general.network.retrofit.APIInterface.class);
                apiInterface.callFinishSadadSubscriptionPayment(paymentId, this.buildResultJson(settings))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new api.PaymentConfirmSubscriber(callback, "finish_sadad_webservice"));
        }
    }

    /**
     * Gift purchases wrap productCode in a GiftSadadPaymentModel, while subscriptions send it as
     * the single productCode property of a JSON object.
     */
    public final void startPayment(String productCode) {
        switch (this.kind) {
            case 2:
                com.prilavel.payment.pay.data.remote.GiftApi giftApi =
                        (com.prilavel.payment.pay.data.remote.GiftApi)
                                com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")
                                        .create(com.prilavel.payment.pay.data.remote.GiftApi.class);
                giftApi.callStartSadadGiftPayment(
                        new com.prilavel.payment.pay.data.model.gift.GiftSadadPaymentModel(productCode)
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new api.PaymentConfirmSubscriber(this.state, "start_sadad_webservice"));
                return;
            default:
                com.prilavel.general.network.retrofit.APIInterface apiInterface =
                        (com.prilavel.general.network.retrofit.APIInterface)
                                com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")
                                        .create(com.prilavel.general.network.retrofit.APIInterface.class);
                com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                json.addProperty("productCode", productCode);
                apiInterface.callStartSadadSubscriptionPayment(json)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new api.PaymentConfirmSubscriber(this.state, "start_sadad_webservice"));
        }
    }
}
