/*
 * Validates a phone number and country code, sends a phone-login request, and turns the outcome
 * into LoginScreenUiState values published through one MutableLiveData. callSendPhoneWebservice
 * runs the checks in a fixed order and sets a network-error state when offline. Otherwise it
 * replaces the state and hands the number to a lazily created PhoneLoginRequester. manageSendPhone
 * and manageSendPhoneError are the public entry points for results. Almost every state change goes
 * through UiHelpers.update with a small updater object; startWebService alone sets a value
 * directly.
 */
package com.prilavel.payment.login.ui.login;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginErrorStateUpdater;
import app.login.viewmodel.LoginResponseStateUpdater;
import app.login.viewmodel.LoginStateUpdater;
import app.login.viewmodel.SendPhoneResultHandler;
import app.loginscreen.LoginScreenUiState;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.payment.login.data.model.SendPhoneResponse;

import login.PhoneLoginRequester;

import okio.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

import status.CustomTabsCache;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Single holder of the screen state. getUiState returns this same object typed as LiveData, so
     * observers get no setter through it.
     */
    private final MutableLiveData<LoginScreenUiState> _uiState;
    public final AppPreferences preferences;
    /**
     * Stays null until the first request. initializeWebServiceIfNeeded then creates it once, and
     * later sends reuse it with the same listener.
     */
    private PhoneLoginRequester webService;

    public LoginViewModel(Application application) {
        super(application);
        this.preferences = AppPreferences.getInstance(application);
        this._uiState = new MutableLiveData<>(new LoginScreenUiState(false, null, 0, 255));
        UiHelpers.update(_uiState, new LoginStateUpdater(this, 0));
    }

    private final boolean checkPhoneNumberValidation(String phoneNumber, String countryCode) {
        // The || stops at the first failing check, so only that check updates the state. For
        // countryCode "+98" and phoneNumber "912", the length check passes, isValidIranPhoneNumber
        // fails on 3 != 10 and pushes updater code 4, and the remaining checks never run. Because
        // the +98 length test runs before the minimum-length test, the minimum-length test only
        // decides the outcome for other country codes.
        if (!isValidCountryCodeLength(countryCode) || !isValidIranPhoneNumber(countryCode, phoneNumber) || !isValidMinimumPhoneNumberLength(phoneNumber) || !isValidIranMobilePrefix(countryCode, phoneNumber)) {
            return false;
        }
        return true;
    }

    private final SendPhoneResultHandler getWebServiceListener() {
        return new SendPhoneResultHandler(this);
    }

    /**
     * The four error handlers share LoginErrorStateUpdater and differ only in its last argument: 0
     * for a 400, 1 for server errors, 2 for timeouts and 3 for anything else.
     */
    private final void handleBadRequest(int statusCode) {
        UiHelpers.update(_uiState, new LoginErrorStateUpdater(this, statusCode, 0));
    }

    private final void handleInternalServerError(int statusCode) {
        UiHelpers.update(_uiState, new LoginErrorStateUpdater(this, statusCode, 1));
    }

    private final void handleNetworkError() {
        UiHelpers.update(_uiState, new LoginStateUpdater(this, 1));
    }

    private final void handleServerError(int statusCode, String message) {
        UiHelpers.update(_uiState, new LoginResponseStateUpdater(statusCode, 0, message));
    }

    private final void handleTimeoutError(int statusCode) {
        UiHelpers.update(_uiState, new LoginErrorStateUpdater(this, statusCode, 2));
    }

    private final void handleUnexpectedError(int statusCode) {
        UiHelpers.update(_uiState, new LoginErrorStateUpdater(this, statusCode, 3));
    }

    private final void initializeWebServiceIfNeeded() {
        if (this.webService == null) {
            this.webService = new PhoneLoginRequester(getWebServiceListener());
        }
    }

    private final boolean isValidCountryCodeLength(String countryCode) {
        // A one-character code such as "+" fails; the characters themselves are not checked.
        if (countryCode.length() < 2) {
            UiHelpers.update(_uiState, new LoginStateUpdater(this, 2));
            return false;
        }
        return true;
    }

    private final boolean isValidIranMobilePrefix(String countryCode, String phoneNumber) {
        // Applies only when the country code is exactly "+98". The number must then start with 9,
        // as in 9121234567.
        if (Intrinsics.areEqual(countryCode, "+98") && !kotlin.text.StringsKt.startsWith(phoneNumber, "9", false)) {
            UiHelpers.update(_uiState, new LoginStateUpdater(this, 3));
            return false;
        }
        return true;
    }

    private final boolean isValidIranPhoneNumber(String countryCode, String phoneNumber) {
        if (Intrinsics.areEqual(countryCode, "+98") && phoneNumber.length() != 10) {
            UiHelpers.update(_uiState, new LoginStateUpdater(this, 4));
            return false;
        }
        return true;
    }

    private final boolean isValidMinimumPhoneNumberLength(String phoneNumber) {
        if (phoneNumber.length() < 4) {
            UiHelpers.update(_uiState, new LoginStateUpdater(this, 5));
            return false;
        }
        return true;
    }

    private final void startWebService(String phoneNumber, String countryCode) {
        MutableLiveData<LoginScreenUiState> mutableLiveData = this._uiState;
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        Object value = mutableLiveData.getValue();
        if (value != null) {
            LoginScreenUiState loginScreenUiState = (LoginScreenUiState) value;
            // setValue must run on the main thread. The new state is written before the request
            // starts, and only when a current value exists; a LiveData holding null is left
            // untouched.
            mutableLiveData.setValue(new LoginScreenUiState(true, null, 0, 254));
        }
        initializeWebServiceIfNeeded();
        PhoneLoginRequester phoneLoginRequester = this.webService;
        if (phoneLoginRequester != null) {
            phoneLoginRequester.sendPhoneLogin(phoneNumber, countryCode);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        }
    }

    public final void callSendPhoneWebservice(String phoneNumber, String countryCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // A failed check has already updated the state, so nothing more happens here. No request
        // is sent unless the number is valid and a connection exists.
        if (checkPhoneNumberValidation(phoneNumber, countryCode)) {
            if (isNetworkConnected()) {
                startWebService(phoneNumber, countryCode);
            } else {
                handleNetworkError();
            }
        }
    }

    public final void manageSendPhone(SendPhoneResponse sendPhoneResponse, int statusCode) {
        // Mode 1 of LoginResponseStateUpdater carries the parsed response, while handleServerError
        // uses mode 0 with a message String instead.
        UiHelpers.update(_uiState, new LoginResponseStateUpdater(statusCode, 1, sendPhoneResponse));
    }

    public final void manageSendPhoneError(int statusCode, String message) {
        // A non-empty message always takes priority: status 400 with message "x" goes to
        // handleServerError, while 400 with a null or empty message is classified by status below.
        if (message == null || message.length() == 0) {
            // The server-error test comes first, so a status matching it never reaches the 400 or
            // UiHelpers.isTimeoutCode branches.
            if (CustomTabsCache.isServerError(statusCode)) {
                handleInternalServerError(statusCode);
                return;
            }
            // Only exactly 400 takes the bad-request path; other codes fall through to the timeout
            // check and then to handleUnexpectedError.
            if (statusCode == 400) {
                handleBadRequest(statusCode);
                return;
            } else if (UiHelpers.isTimeoutCode(statusCode)) {
                handleTimeoutError(statusCode);
                return;
            } else {
                handleUnexpectedError(statusCode);
                return;
            }
        }
        handleServerError(statusCode, message);
    }

    public final LiveData<LoginScreenUiState> getUiState() {
        return this._uiState;
    }
}
