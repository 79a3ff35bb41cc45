/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation whose methods
 * each return an RxJava Observable emitting one Response. Because the payload is wrapped in
 * Response, an HTTP error status still arrives as a Response whose isSuccessful() is false, and
 * only network or body-conversion failures reach onError. Paths without a leading slash resolve
 * under the base URL's path. The payment paths start with a slash, so they resolve from the host
 * root instead.
 */
package com.prilavel.general.network.retrofit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.google.gson.JsonObject;
import com.prilavel.telralor.model.LinkResponse;
import com.prilavel.payment.consumeproduct.data.datasources.remote.api.request.ProductsInfoRequest;
import com.prilavel.payment.consumeproduct.data.model.ProductsInfoResponse;
import com.prilavel.payment.login.data.model.CheckVerifyResponse;
import com.prilavel.payment.login.data.model.SendPhoneResponse;
import com.prilavel.payment.main.data.model.CheckUidResponse;
import com.prilavel.payment.pay.data.model.ConfirmPaymentResponse;
import com.prilavel.payment.pay.util.sadad.model.FinishSadadResponse;
import com.prilavel.payment.pay.util.sadad.model.StartSadadResponse;
import com.prilavel.setting.model.DeviceModelResponse;
import com.prilavel.setting.model.RemoveDeviceResponse;
import com.prilavel.update.model.GetVerResponse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Every call returns an Observable of the Response of its payload. Most older endpoints declare a plain String
 * payload rather than a model class.
 */
public interface APIInterface {
    /**
     * The auth calls take one JsonObject argument instead of separate keyed values.
     */
    @POST("auth/sendphone.php")
    @Headers("Content-Type: application/json")
    Observable<Response<SendPhoneResponse>> callLoginSendPhone(@Body JsonObject sendPhoneRequest);

    /**
     * Uses the same JsonObject-body form as the send-phone call, and the reply is read as
     * CheckVerifyResponse.
     */
    @POST("auth/sendOtp.php")
    @Headers("Content-Type: application/json")
    Observable<Response<CheckVerifyResponse>> callCheckVerifyCode(@Body JsonObject checkVerifyCodeRequest);

    /**
     * The int arguments are written into the query as decimal text, so a cityIndex of 3 becomes
     * cIndex=3.
     */
    @GET("Telralor2/editUserInfo.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callRegisterUser(
            @Query("n") String name,
            @Query("cIndex") int cityIndex,
            @Query("sIndex") int storeIndex
    );

    /**
     * Each argument becomes a URL-encoded query pair, and a null argument drops that pair from the
     * URL.
     */
    @GET("sendPoll.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callSendPoll(
            @Query("id") String idPoll,
            @Query("op") String optionPone
    );

    /**
     * callShowPoll and callShowPollForChart build the same request to showPoll.php under the same
     * id key, so the server receives identical calls.
     */
    @GET("showPoll.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callShowPoll(@Query("id") String idPoll);

    @GET("showPoll.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callShowPollForChart(@Query("id") String idPoll);

    /**
     * callGetHit also reaches hit.php but sends only id; this call adds the li pair.
     */
    @GET("hit.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callSetLike(
            @Query("id") String idNews,
            @Query("li") String isLike
    );

    @GET("getupdateNews.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetUpdateNews(@Query("id") String id);

    /**
     * Passing null for any of the four arguments omits its key, so a call with a null code sends
     * only l, y and g.
     */
    @GET("getNews.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetNews(
            @Query("l") String lastIndex,
            @Query("y") String isOnline,
            @Query("g") String community,
            @Query("cd") String code);

    @GET("hit.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetHit(@Query("id") String id);

    @GET("getReply_suggest.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetReplyOpnion(@Query("cd") String code);

    /**
     * The argument named downloadLink is sent under the key app.
     */
    @GET("getApp.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callgetAppDownloadLink(@Query("app") String downloadLink);

    /**
     * The name and message values go under n and me, and Retrofit escapes spaces and non-ASCII
     * letters in them.
     */
    @GET("suggest.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callSendOpinon(
            @Query("n") String name,
            @Query("me") String message
    );

    @GET("down/getDownloadLink.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetLinkDownloadSound(@Query("mi") String id);

    @GET("Telralor2/getAllTelralorList.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetAllKhatmes(
            @Query("fi") String startIndex,
            @Query("o") String orderType
    );

    @GET("Telralor2/getTelralorPages.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetTelralorPagesParticipate(
            @Query("ik") String idTelralor,
            @Query("cp") String code
    );

    @GET("Telralor2/getFavTelralorList.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetFavTelralor(@Query("ik") String favTelralor);

    @GET("Telralor2/sugTelralor.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callSuggestTelralor(@Query("t") String code, @Query("n") String telralorTitle);

    @GET("Telralor2/recovery.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callGetRecovery(@Query("co") String code);

    @GET("Telralor2/setlikeTelralor.php")
    @Headers("Content-Type: application/json")
    Observable<Response<String>> callLikeSuggestTelralor(@Query("ik") String idTelralor, @Query("li") String like);

    /**
     * The date argument travels under the key random, and the app value travels under st.
     */
    @GET("getversion.php")
    @Headers("Content-Type: application/json")
    Observable<Response<GetVerResponse>> callGetUpdate(@Query("random") String date, @Query("st") String app);

    /**
     * This is the only call without arguments, and its reply is read as a LinkResponse.
     */
    @GET("getRankTable.php")
    @Headers("Content-Type: application/json")
    Observable<Response<LinkResponse>> callGetRankTableLink();

    @POST("removeDevice.php")
    @Headers("Content-Type: application/json")
    Observable<Response<RemoveDeviceResponse>> callRemoveDevice(@Query("token") String token);

    /**
     * The reply must be a JSON array, which is converted into a list of DeviceModelResponse.
     */
    @POST("getDevices.php")
    @Headers("Content-Type: application/json")
    Observable<Response<List<DeviceModelResponse>>> callGetDevices(@Body JsonObject getDevicesRequest);


    /**
     * Payment
     */
    @GET("/api/general/get-url/v2")
    @Headers("Content-Type: application/json")
    Observable<Response<CheckUidResponse>> callCheckUserId(
            @Query("type") String appName,
            @Query("meta") String code
    );

    /**
     * The argument named paymentId is sent as the whole JSON body, not as a path value.
     */
    @POST("/api/payment/subscription/mpg/pay")
    @Headers("Content-Type: application/json")
    Observable<Response<StartSadadResponse>> callStartSadadSubscriptionPayment(
            @Body JsonObject paymentId
    );

    /**
     * The whole list is sent as one request body, a JSON array, and the reply is read back as a
     * list of ProductsInfoResponse.
     */
    @POST("/api/v2/payment/processing")
    @Headers("Content-Type: application/json")
    Observable<Response<List<ProductsInfoResponse>>> callGetProductInfo(
            @Body List<ProductsInfoRequest> productsList
    );

    /**
     * The name in @Path must match the {paymentId} placeholder in the path exactly, or the value is
     * not placed into it.
     */
    @POST("/api/payment/subscription/mpg/confirm/{paymentId}")
    @Headers("Content-Type: application/json")
    Observable<Response<FinishSadadResponse>> callFinishSadadSubscriptionPayment(
            @Path("paymentId") String paymentId,
            @Body JsonObject resultRequestModel
    );

    /**
     * Like the mpg confirm call but with no path value, so the JsonObject body alone carries the
     * request.
     */
    @POST("/api/payment/subscription/market/confirm")
    @Headers("Content-Type: application/json")
    Observable<Response<ConfirmPaymentResponse>> confirmSubscriptionMarketPayment(
            @Body JsonObject paymentId
    );
}
