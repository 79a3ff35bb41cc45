package com.prilavel.general.network.retrofit;

import annotations.a_2;
import annotations.f_2;
import annotations.k;
import annotations.o_2;
import annotations.s_2;
import annotations.t_2;

import com.google.gson.n_2;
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

import md.m_2;

import app.network.retrofit.v0_2;

/**
 * Every call returns m_2 wrapping v0_2 of its payload. Most older endpoints declare a plain String
 * payload rather than a model class.
 */
public interface APIInterface {
    /**
     * The auth calls take one n_2 argument instead of separate keyed values.
     */
    @o_2("auth/sendphone.php")
    @k("Content-Type: application/json")
    m_2<v0_2<SendPhoneResponse>> callLoginSendPhone(@a_2 n_2 sendPhoneRequest);

    @o_2("auth/sendOtp.php")
    @k("Content-Type: application/json")
    m_2<v0_2<CheckVerifyResponse>> callCheckVerifyCode(@a_2 n_2 checkVerifyCodeRequest);

    /**
     * cityIndex and storeIndex are the only int values here. The other keyed values are all
     * String.
     */
    @f_2("Telralor2/editUserInfo.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callRegisterUser(
            @t_2("n") String name,
            @t_2("cIndex") int cityIndex,
            @t_2("sIndex") int storeIndex
    );

    @f_2("sendPoll.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callSendPoll(
            @t_2("id") String idPoll,
            @t_2("op") String optionPone
    );

    /**
     * callShowPoll and callShowPollForChart declare the same path and key and differ only in name.
     * Change both together.
     */
    @f_2("showPoll.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callShowPoll(@t_2("id") String idPoll);

    @f_2("showPoll.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callShowPollForChart(@t_2("id") String idPoll);

    /**
     * callSetLike and callGetHit share hit.php. callGetHit passes only "id", without "li".
     */
    @f_2("hit.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callSetLike(
            @t_2("id") String idNews,
            @t_2("li") String isLike
    );

    @f_2("getupdateNews.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetUpdateNews(@t_2("id") String id);

    @f_2("getNews.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetNews(
            @t_2("l") String lastIndex,
            @t_2("y") String isOnline,
            @t_2("g") String community,
            @t_2("cd") String code);

    @f_2("hit.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetHit(@t_2("id") String id);

    @f_2("getReply_suggest.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetReplyOpnion(@t_2("cd") String code);

    @f_2("getApp.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callgetAppDownloadLink(@t_2("app") String downloadLink);

    @f_2("suggest.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callSendOpinon(
            @t_2("n") String name,
            @t_2("me") String message
    );

    @f_2("down/getDownloadLink.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetLinkDownloadSound(@t_2("mi") String id);

    @f_2("Telralor2/getAllTelralorList.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetAllKhatmes(
            @t_2("fi") String startIndex,
            @t_2("o") String orderType
    );

    @f_2("Telralor2/getTelralorPages.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetTelralorPagesParticipate(
            @t_2("ik") String idTelralor,
            @t_2("cp") String code
    );

    @f_2("Telralor2/getFavTelralorList.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetFavTelralor(@t_2("ik") String favTelralor);

    @f_2("Telralor2/sugTelralor.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callSuggestTelralor(@t_2("t") String code, @t_2("n") String telralorTitle);

    @f_2("Telralor2/recovery.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callGetRecovery(@t_2("co") String code);

    @f_2("Telralor2/setlikeTelralor.php")
    @k("Content-Type: application/json")
    m_2<v0_2<String>> callLikeSuggestTelralor(@t_2("ik") String idTelralor, @t_2("li") String like);

    @f_2("getversion.php")
    @k("Content-Type: application/json")
    m_2<v0_2<GetVerResponse>> callGetUpdate(@t_2("random") String date, @t_2("st") String app);

    @f_2("getRankTable.php")
    @k("Content-Type: application/json")
    m_2<v0_2<LinkResponse>> callGetRankTableLink();

    @o_2("removeDevice.php")
    @k("Content-Type: application/json")
    m_2<v0_2<RemoveDeviceResponse>> callRemoveDevice(@t_2("token") String token);

    @o_2("getDevices.php")
    @k("Content-Type: application/json")
    m_2<v0_2<List<DeviceModelResponse>>> callGetDevices(@a_2 n_2 getDevicesRequest);


    /**
     * Payment
     */
    @f_2("/api/general/get-url/v2")
    @k("Content-Type: application/json")
    m_2<v0_2<CheckUidResponse>> callCheckUserId(
            @t_2("type") String appName,
            @t_2("meta") String code
    );

    /**
     * Payment paths start with "/", unlike the relative paths above. Keep that form for new
     * payment endpoints.
     */
    @o_2("/api/payment/subscription/mpg/pay")
    @k("Content-Type: application/json")
    m_2<v0_2<StartSadadResponse>> callStartSadadSubscriptionPayment(
            @a_2 n_2 paymentId
    );

    /**
     * The whole list goes as one argument, and the reply is a list, so one call covers several
     * products.
     */
    @o_2("/api/v2/payment/processing")
    @k("Content-Type: application/json")
    m_2<v0_2<List<ProductsInfoResponse>>> callGetProductInfo(
            @a_2 List<ProductsInfoRequest> productsList
    );

    /**
     * The name in s_2 must match the {paymentId} placeholder in the path exactly, or the value is
     * not placed into it.
     */
    @o_2("/api/payment/subscription/mpg/confirm/{paymentId}")
    @k("Content-Type: application/json")
    m_2<v0_2<FinishSadadResponse>> callFinishSadadSubscriptionPayment(
            @s_2("paymentId") String paymentId,
            @a_2 n_2 resultRequestModel
    );

    @o_2("/api/payment/subscription/market/confirm")
    @k("Content-Type: application/json")
    m_2<v0_2<ConfirmPaymentResponse>> confirmSubscriptionMarketPayment(
            @a_2 n_2 paymentId
    );
}
