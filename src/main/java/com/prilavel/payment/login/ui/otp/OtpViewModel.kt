/*
 * Drives a phone-number OTP login screen: it requests a code for a number, checks the typed code
 * locally against an MD5 hash sent by the server, then confirms it with the server and saves the
 * returned login info. Each outcome becomes a new OtpScreenUiState in one LiveData, mostly through
 * reducer objects passed to update. serverHashCode is set only by manageSendOtpCodeToThePhone, so
 * a send-phone response has to arrive before callSendOtpWebservice can accept a code. One
 * PhoneLoginRequester, built once, serves both requests, and its callback also receives the
 * verify-code result.
 */
package com.prilavel.payment.login.ui.otp

import com.prilavel.babonnaeim.R
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.PaymentConfirmSubscriber
import app.factory.StringHelper
import app.model.ShareItem
import app.otp.OtpScreenUiState
import app.remote.callback.UserLoginInfo
import app.remote.callback.UserTokenSaver
import app.session.SessionTracker
import status.CustomTabsCache
import com.bumptech.glide.ApiClientRegistry
import com.google.gson.JsonObject
import com.prilavel.base.mvvm.BaseViewModel
import com.prilavel.general.network.retrofit.APIInterface
import com.prilavel.payment.login.data.model.CheckVerifyResponse
import com.prilavel.payment.login.data.model.SendPhoneResponse
import login.PhoneLoginRequester
import okio.UiHelpers
import otp.LoadingStateReducer
import otp.OtpMessageStateReducer
import otp.OtpSendCallback
import otp.StateReducer
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class OtpViewModel(application: Application, private val saveUserLoginInfoUseCase: UserTokenSaver) :
    BaseViewModel<Any>(application) {
    /**
     * Created only by initializeWebServiceIfNeeded; both request paths call that first, because
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var webService: PhoneLoginRequester
    private val _uiState = MutableLiveData<OtpScreenUiState?>(OtpScreenUiState())
    val uiState: LiveData<OtpScreenUiState?>
        get() = _uiState
    /**
     * Filled from the send-phone response and read by checkOtpCodeValidation for every entered
     * code.
     */
    var serverHashCode: String = ""

    // The entered code is accepted only if its MD5 matches the hash sent by the server
    private fun checkOtpCodeValidation(verificationCode: String): Boolean {
        // A code of the wrong length, such as "1234" when VERIFY_LENGTH is 5, fails without being
        // hashed because of the short-circuit.
        if (verificationCode.length == VERIFY_LENGTH && this.getHash(verificationCode) == serverHashCode) {
            return true
        } else {
            // The failure is shown from here, so callers only need to skip sending when false
            // comes back.
            updateUiStateOnOtpValidationFailure()
            return false
        }
    }

    private fun getHash(value: String): String {
        return md5(value)
    }

    private fun getWebServiceListener(phoneNumber: String, countryCode: String): OtpSendCallback {
        return OtpSendCallback(this, phoneNumber, countryCode)
    }

    private fun handleNetworkError() {
        update(OtpMessageStateReducer(this, 0))
    }

    /**
     * The message and status code are set first, then the OTP_ERROR reducer runs on that updated
     * state.
     */
    fun handleVerifyOtpCodeError(statusCode: Int, message: String?) {
        manageSendOtpCodeToThePhoneError(statusCode, message)
        updateUiStateOnOtpError()
    }

    suspend fun handleVerifyOtpCodeSuccess(
        response: CheckVerifyResponse,
        phoneNumber: String,
        countryCode: String
    ) {
        val loginInfo = UserLoginInfo(
            response.userId,
            response.registerToken,
            phoneNumber,
            countryCode
        )
        // Login info is saved before the success state and the subscription-update event go out.
        saveUserLoginInfoUseCase.execute(loginInfo)
        updateUiStateOnOtpSuccess()
        SessionTracker.getInstance()
            .submit(ShareItem("subscription", "update"))
    }

    private fun initializeWebServiceIfNeeded(phoneNumber: String, countryCode: String) {
        // Only the first call builds the listener, so it keeps the phone number and country code
        // from that call even if later calls pass others.
        if (!::webService.isInitialized) {
            webService = PhoneLoginRequester(this.getWebServiceListener(phoneNumber, countryCode))
        }
    }

    fun manageSendOtpCodeToThePhone(phoneNumberResponse: SendPhoneResponse?, statusCode: Int) {
        // A null response leaves the previous hash in place, but the status code still reaches
        // LoadingStateReducer.
        if (phoneNumberResponse != null) {
            serverHashCode = phoneNumberResponse.hashOtp
        }
        update(LoadingStateReducer(statusCode)
        )
    }

    fun manageSendOtpCodeToThePhoneError(statusCode: Int, message: String?) {
        var errorMessage = ""
        // When there is no server text, the message is chosen from the status code, with checks in
        // this order: HTTP timeout, 400, UiHelpers timeout, then a generic error; for example, 400
        // with a null message gives error_enter_verify_code.
        if (message == null || message.isEmpty()) {
            if (CustomTabsCache.isHttpTimeout(statusCode)) {
                errorMessage = getApplication<Application>().getString(R.string.error_timeout_http)
            } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                errorMessage =
                    getApplication<Application>().getString(R.string.error_enter_verify_code)
            } else if (UiHelpers.isTimeoutCode(statusCode)) {
                errorMessage = getApplication<Application>().getString(R.string.timeout)
            } else {
                errorMessage =
                    getApplication<Application>().getString(R.string.error_un_expected)
            }
        } else if (message != null) {
            errorMessage = message
        }

        // The three flags are cleared, while the send-success flag is carried over; if the
        // previous state is null, copy is skipped and null is stored.
        val previousState = _uiState.getValue()
        this.updateUiState(
            previousState?.copy(false, false, false, errorMessage, previousState.isSendOtpToServerIsSuccessful, statusCode)
        )
    }

    private fun md5(input: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            val hash = digest.digest(input.toByteArray(Charsets.UTF_8))

            val sb = StringBuilder()
            for (b in hash) {
                // Masking with 0xFF turns a negative byte into 0..255, so byte -1 becomes "ff"
                // rather than a sign-extended string.
                val hex = Integer.toHexString(0xFF and b.toInt())
                // Padding keeps each byte at two characters, so byte 10 gives "0a" and the result
                // is always 32 lowercase hex digits.
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Reached only if MD5 is unavailable.
        return ""
    }

    private fun startResendOtpCodeWebService(phoneNumber: String, countryCode: String) {
        // The resend-loading state is shown before the request starts; the reply comes back
        // through the OtpSendCallback.
        update(StateReducer.RESEND_LOADING)
        initializeWebServiceIfNeeded(phoneNumber, countryCode)
        webService.sendPhoneLogin(phoneNumber, countryCode)
    }

    private fun update(reducer: (Any?) -> Any) {
        // A reducer that returns anything other than OtpScreenUiState or null throws
        // ClassCastException at this cast.
        UiHelpers.update(_uiState) { reducer(it) as OtpScreenUiState? }
    }

    private fun updateUiState(newState: OtpScreenUiState?) {
        // LiveData.setValue must run on the main thread, which is why the verify request observes
        // on AndroidSchedulers.mainThread().
        _uiState.setValue(newState)
    }

    private fun updateUiStateForOtpSending() {
        update(StateReducer.SENDING_OTP)
    }

    private fun updateUiStateOnOtpError() {
        update(StateReducer.OTP_ERROR)
    }

    private fun updateUiStateOnOtpSuccess() {
        update(StateReducer.OTP_SUCCESS)
    }

    private fun updateUiStateOnOtpValidationFailure() {
        update(OtpMessageStateReducer(this, 1))
    }

    private fun updateUiStateWithInternetError() {
        update(StateReducer.INTERNET_ERROR)
    }

    fun callSendOtpWebservice(verificationCode: String, phoneNumber: String, countryCode: String) {
        // Without a network, no validation runs and the INTERNET_ERROR state replaces the screen.
        if (!isNetworkConnected()) {
            updateUiStateWithInternetError()
            return
        }

        if (this.checkOtpCodeValidation(verificationCode)) {
            updateUiStateForOtpSending()
            initializeWebServiceIfNeeded(phoneNumber, countryCode)
            // Only the requester's callback is used here, as the subscriber's target.
            val service = webService
            val hash = this.getHash(verificationCode)
            val apiInterface = ApiClientRegistry.client("old_retrofit_client").buildService(APIInterface::class.java)
            val body = JsonObject()
            body.addProperty("cellphone", phoneNumber)
            // Only the hash of the code is sent to the server, never the code itself.
            body.addProperty("hashOtp", hash)
            body.addProperty("countryCode", countryCode)
            apiInterface.callCheckVerifyCode(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(PaymentConfirmSubscriber(service.callback, "verifyCode"))
        }
    }

    fun callSendPhoneWebservice(phoneNumber: String, countryCode: String) {
        if (isNetworkConnected()) {
            startResendOtpCodeWebService(phoneNumber, countryCode)
        } else {
            // The send-phone path reports a missing network through the message reducer, not
            // through INTERNET_ERROR as the verify path does.
            handleNetworkError()
        }
    }

    fun getPhoneNumber(phoneNumber: String, countryCode: String): String {
        return StringHelper.appendTwo(
            StringBuilder("\u200E"), countryCode, phoneNumber
        )
    }

    private companion object {
        private const val VERIFY_LENGTH: Int = 5
    }
}
