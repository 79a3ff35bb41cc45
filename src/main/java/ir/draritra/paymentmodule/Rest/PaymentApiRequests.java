/*
 * Issues payment API calls asynchronously and reports each outcome to a callback supplied by the
 * caller. Every method builds a Retrofit service for ApiInterface from an ApiClientFactory client,
 * enqueues a single call and lets an anonymous Callback translate the reply. fetchSdkConfig,
 * registerBale, verifyMerchant2 and fetchTopupServices use getIvaClient(c). The other four call
 * createIvaClient(c, toJson(request)), so the JSON form of the request is produced before the call
 * is built. Three mappings recur: a numeric body code of 0 with onFailed and onConnectionError, a
 * string resCode with ErrorHelper errors, and plain message strings.
 */
package ir.draritra.paymentmodule.Rest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;
import ir.draritra.paymentmodule.Helper.ErrorHelper;
import ir.draritra.paymentmodule.Helper.UrlConfig;
import ir.draritra.paymentmodule.Model.SdkConfigResponse;
import ir.draritra.paymentmodule.Model.request.SdkConfigRequest;
import ir.draritra.paymentmodule.Model.request.card.AddCardRequest;
import ir.draritra.paymentmodule.Model.request.card.CardListRequest;
import ir.draritra.paymentmodule.Model.request.charge.topup.TopupRequest;
import ir.draritra.paymentmodule.Model.request.charge.topup.TopupServicesRequest;
import ir.draritra.paymentmodule.Model.request.merchant.BaleRegisterRequest;
import ir.draritra.paymentmodule.Model.request.merchant.VerifyMerchantRequest;
import ir.draritra.paymentmodule.Model.request.organization.OrganizationPaymentRequest;
import ir.draritra.paymentmodule.Model.response.PaymentResult;
import ir.draritra.paymentmodule.Model.response.card.AddCardResponse;
import ir.draritra.paymentmodule.Model.response.card.CardListResponse;
import ir.draritra.paymentmodule.Model.response.charge.topup.TopupServicesResponse;
import ir.draritra.paymentmodule.Model.response.merchant.BaleRegisterResponse;
import ir.draritra.paymentmodule.Model.response.merchant.VerifyMerchantResponse;

import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * Static entry points for the payment API. Each method builds a client, issues one call, and maps
 * the a(Response) and a(Throwable) outcomes onto methods of the callback it is given.
 */
public final class PaymentApiRequests {

    /**
     * Reports onSuccess only when response.code() is below 300 and the body code is 0.
     * NoConnectivityException and SocketTimeoutException go to onConnectionError; everything else
     * goes to onFailed.
     */
    public static void fetchSdkConfig(Context c, final SdkConfigRequest r, final ApiCallbacks.InquiryCallback callback) {
        ((ApiInterface) ApiClientFactory.getIvaClient(c).create(ApiInterface.class)).sdkConfig(r).enqueue(new Callback<SdkConfigResponse>() {
            @Override
            public void onResponse(retrofit2.Call<SdkConfigResponse> call, Response<SdkConfigResponse> response) {
                // Both tests are needed, because a body with a non-zero code counts as failure
                // even when the code is below 300. The short-circuit means the body is read only after
                // the code test passes.
                if (response.code() < 300 && response.body().code == 0) {
                    callback.onSuccess(response.body());
                    return;
                }
                callback.onFailed();
            }

            @Override
            public void onFailure(retrofit2.Call<SdkConfigResponse> call, Throwable t) {
                // Connection errors are told apart by type: NoConnectivityException,
                // SocketTimeoutException or a subclass of either goes to onConnectionError, and
                // any other throwable goes to onFailed.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    callback.onConnectionError();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * Registers through a URL chosen at call time. If UrlConfig.baleRegistrationUrl is null or
     * empty, the base URL from ApiClientFactory with "BaleRegisteration" appended is used;
     * otherwise the configured URL is used as given. Success means any status other than 1 and 2,
     * so status 0 or 3 gives onSuccess and status 2 gives onFailed.
     */
    public static void registerBale(Context c, final BaleRegisterRequest request, final ApiCallbacks.PaymentDetailCallback callback) {
        ApiInterface api = (ApiInterface) ApiClientFactory.getIvaClient(c).create(ApiInterface.class);
        (TextUtils.isEmpty(UrlConfig.baleRegistrationUrl)
                ? api.registerBale(ApiClientFactory.getBaseUrl() + "BaleRegisteration", request)
                : api.registerBale(UrlConfig.baleRegistrationUrl, request))
                .enqueue(new Callback<BaleRegisterResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaleRegisterResponse> call, Response<BaleRegisterResponse> response) {
                if (response.code() < 300) {
                    // The status is judged by exclusion rather than by matching a success value,
                    // so an unlisted status such as 7 also reaches onSuccess.
                    if (response.body().status != 1 && response.body().status != 2) {
                        callback.onSuccess(response.body());
                        return;
                    }
                    int s = response.body().status;
                }
                // Reached when the code is 300 or more, or when the status is 1 or 2.
                callback.onFailed();
            }

            @Override
            public void onFailure(retrofit2.Call<BaleRegisterResponse> call, Throwable t) {
                // Same split of throwables as in fetchSdkConfig.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    callback.onConnectionError();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * Same mapping as fetchSdkConfig: code below 300 with code 0 succeeds, the two connection
     * throwables give onConnectionError, and the rest give onFailed.
     */
    public static void verifyMerchant2(Context c, final VerifyMerchantRequest request, final ApiCallbacks.PaymentStepCallback callback) {
        ApiInterface api = (ApiInterface) ApiClientFactory.getIvaClient(c).create(ApiInterface.class);
        api.verifyMerchant(request).enqueue(new Callback<VerifyMerchantResponse>() {
            @Override
            public void onResponse(retrofit2.Call<VerifyMerchantResponse> call, Response<VerifyMerchantResponse> response) {
                if (response.code() < 300 && response.body().code == 0) {
                    callback.onSuccess(response.body());
                    return;
                }
                callback.onFailed();
            }

            @Override
            public void onFailure(retrofit2.Call<VerifyMerchantResponse> call, Throwable t) {
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    callback.onConnectionError();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * Loads top-up services and reports either the whole body through onSuccess or a message
     * string through onError; transport failures are also reported through onError as a message.
     */
    public static void fetchTopupServices(Context c, TopupServicesRequest request, final ApiCallbacks.CardAccountCallback callback) {
        ApiInterface api = (ApiInterface) ApiClientFactory.getIvaClient(c).create(ApiInterface.class);

        api.getTopupServices(request).enqueue(new Callback<TopupServicesResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TopupServicesResponse> call, Response<TopupServicesResponse> response) {
                if (response.code() < 300) {
                    if (response.body().code == 0) {
                        callback.onSuccess(response.body());
                        return;
                    }
                    int err = response.body().code;
                    // The server message is used only when messages is non-null and non-empty and
                    // its first entry is non-empty; messages ["", "x"] still gives the fallback
                    // text, because only index 0 is looked at.
                    String failmessage = response.body().messages != null && response.body().messages.length > 0 && !TextUtils.isEmpty(response.body().messages[0]) ?
                            response.body().messages[0] : "\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f";
                    callback.onError(failmessage);
                    return;
                }
                // When the code is 300 or more, the same fallback text is sent as for a non-zero code
                // without a message.
                callback.onError("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f");
            }

            @Override
            public void onFailure(retrofit2.Call<TopupServicesResponse> call, Throwable t) {
                // Both branches send the same text, so connection problems and other throwables
                // reach the caller identically.
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    callback.onError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
                } else {
                    callback.onError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
                }
            }
        });
    }

    /**
     * Requests a top-up and maps the reply onto a StatusCallback. resCode "0" gives onSuccess with
     * the PaymentResult. A null or other code, a code of 300 or more, or a transport failure gives
     * onError with an ErrorHelper value.
     */
    public static void requestTopup(Context c, final TopupRequest request, final ApiCallbacks.StatusCallback callback) {
        // The request is serialised with toJson and handed to createIvaClient before the call
        // itself is created.
        ApiInterface api = (ApiInterface) ApiClientFactory.createIvaClient(c, toJson(request)).create(ApiInterface.class);

        api.TopupRequest_Backend(request).enqueue(new Callback<PaymentResult>() {
            @Override
            public void onResponse(retrofit2.Call<PaymentResult> call, Response<PaymentResult> response) {
                if (response.code() < 300) {
                    // The null check comes before equals, so a missing resCode is reported as
                    // ERRORCODE_200 instead of throwing.
                    if (response.body().resCode != null) {
                        if (response.body().resCode.equals("0")) {
                            callback.onSuccess(response.body());
                        } else {
                            String errorCode = response.body().resCode;
                            callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                        }
                    } else {
                        callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    }
                } else {
                    // ERRORCODE_500 marks only responses whose code is 300 or more.
                    callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PaymentResult> call, Throwable t) {
                // fromThrowable builds the error from the throwable, because a failed transport
                // gives no body.
                callback.onError(ErrorHelper.fromThrowable(t));
            }
        });
    }

    /**
     * Fetches the card list. Success requires both a zero body code and the available flag, and
     * the elapsed time is logged only when the call fails at transport level.
     */
    public static void fetchCardList(Context c, final CardListRequest request, final ApiCallbacks.BankCallback callback) {
        // Captured before the client is built, so the logged duration covers client creation,
        // serialisation and the network attempt.
        final long startTime =System.currentTimeMillis();

        ApiInterface api = (ApiInterface) ApiClientFactory.createIvaClient(c, toJson(request)).create(ApiInterface.class);
        api.getCardList(request).enqueue(new Callback<CardListResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CardListResponse> call, Response<CardListResponse> response) {
                if (response.code() < 300) {
                    // code 0 with available false is still a failure and ends in onFailed, just
                    // like a non-zero code.
                    if (response.body().code == 0 && response.body().available) {
                        callback.onSuccess(response.body());
                        return;
                    }
                }
                callback.onFailed();
            }

            @Override
            public void onFailure(retrofit2.Call<CardListResponse> call, Throwable t) {
                long endTime = System.currentTimeMillis();
                // Logs seconds with a fraction: an end time 1500 ms after the start prints 1.5.
                Log.d("CARDLIST DURATION",""+((endTime - startTime)*1.0/1000));
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    callback.onConnectionError();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * onSuccess is called only for a code below 300 with code 0. onConnectionError is called only for
     * the two connection throwables.
     */
    public static void addCard2(Context c, final AddCardRequest r2, final ApiCallbacks.VoidCallback callback) {
        // The request is serialised with toJson for createIvaClient, as in fetchCardList.
        ApiInterface api = (ApiInterface) ApiClientFactory.createIvaClient(c, toJson(r2)).create(ApiInterface.class);
        api.addCard(r2).enqueue(new Callback<AddCardResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AddCardResponse> call, Response<AddCardResponse> response) {
                if (response.code() < 300) {
                    if (response.body().code == 0) {
                        // The call passes no arguments, so the response body is not handed on.
                        callback.onSuccess();
                        return;
                    }
                }
                // Reached for codes of 300 or more and for non-zero body codes.
                callback.onFailed();
            }

            @Override
            public void onFailure(retrofit2.Call<AddCardResponse> call, Throwable t) {
                if (t instanceof NoConnectivityException || t instanceof SocketTimeoutException) {
                    callback.onConnectionError();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * Same resCode mapping as requestTopup: "0" succeeds, null or any other code gives
     * ERRORCODE_200, and a code of 300 or more gives ERRORCODE_500.
     */
    public static void requestOrganizationPayment(Context c, final OrganizationPaymentRequest request, final ApiCallbacks.DeviceCallback callback) {
        // Uses createIvaClient with the JSON form of the request, as requestTopup does.
        ApiInterface api = (ApiInterface) ApiClientFactory.createIvaClient(c, toJson(request)).create(ApiInterface.class);
        api.organizationPayment(request).enqueue(new Callback<PaymentResult>() {
            @Override
            public void onResponse(retrofit2.Call<PaymentResult> call, Response<PaymentResult> response) {
                if (response.code() < 300) {
                    if (response.body().resCode != null) {
                        if (response.body().resCode.equals("0")) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                        }
                    } else {
                        callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    }
                } else {
                    // Retrofit leaves body() null for codes outside 200–299, so this error is
                    // built from a null body with ERRORCODE_500.
                    callback.onError(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PaymentResult> call, Throwable t) {
                // Transport failures produce the error from the throwable.
                callback.onError(ErrorHelper.fromThrowable(t));
            }
        });

    }

    // JSON form of a request, handed to the client factory along with the call
    public static String toJson(Object r) {
        // A new builder and Gson instance are made on each call, so no serializer state is shared
        // between requests.
        com.google.gson.GsonBuilder gson_builder = new com.google.gson.GsonBuilder();
        // Gson by default writes characters such as <, >, &, = and ' as Unicode escapes; disabling
        // that keeps them literal in the returned JSON string.
        gson_builder.disableHtmlEscaping();
        // A null argument gives the text "null", since Gson serialises null as a JSON null.
        return gson_builder.create().toJson(r);
    }

}
