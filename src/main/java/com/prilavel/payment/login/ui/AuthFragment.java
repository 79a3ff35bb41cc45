/*
 * Runs a two-step phone login: the user picks a country code and enters a phone number, the server
 * is asked to send a one-time code, and the typed code is checked locally against the server's
 * returned hash before it is sent for verification. Requests go through Retrofit with RxJava, and
 * results come back through onSuccess and onError, which branch on the type string given to
 * ApiRequest. currentMode decides what the single send button does, and entering SEND_CODE starts
 * a 60-second countdown that ends in RESEND_CODE_ON. After verification the token, phone, country
 * code and user id are stored in AppPreferences, and the user is routed by authType, sometimes
 * through AuthNavigator, whose callbacks may open a web view after a confirm dialog.
 */
package com.prilavel.payment.login.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import account.LoginChecker;

import api.ApiRequest;
import api.ResponseListener;

import auth.AuthType;

import bus.EventBus;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.AuthFragmentBinding;
import com.prilavel.base.BaseFragment;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.payment.login.util.smsretriever.receiver.SmsBroadcastReceiver;
import com.prilavel.payment.webview.ui.WebViewFragment;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;

import dialog.ConfirmDialog;
import dialog.ConnectionErrorDialog;
import dialog.ProgressDialog;

import error.ErrorResponse;

import event.Event;

import helper.FontUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import model.SendPhoneResponse;
import model.VerifyResponse;

import navigation.AuthNavigator;

import network.RetrofitHelper;

import payment.PaymentResponse;

import preferences.AppPreferences;

import sms.AuthEventListener;

import util.FragmentSwitcher;
import util.NetworkUtil;

import webservice.AuthWebService;

public class AuthFragment extends BaseFragment implements View.OnClickListener, ResponseListener, AuthNavigator.Listener, ConfirmDialog.Listener, AuthEventListener {
    /**
     * The text watcher in manageCountryCode strips a leading "0" from the phone field and shows an
     * error hint instead of rejecting the input.
     */
    private static final String INVALID_PHONE_INITIALIZER = "0";
    private static final String IRAN_FIRST_MOBILE_CHARACTER = "9";
    private static final String IRAN_COUNTRY_CODE = "+98";
    /**
     * PHONE_LENGTH_IRAN is both the exact length checkPhone requires under IRAN_COUNTRY_CODE and
     * the initial input filter; PHONE_LENGTH_OTHER is the filter for other codes, and
     * PHONE_LENGTH_MINIMUM is the floor for any code.
     */
    private static final int PHONE_LENGTH_MINIMUM = 4;
    private static final int PHONE_LENGTH_IRAN = 10;
    private static final int PHONE_LENGTH_OTHER = 30;
    private static final int VERIFY_LENGTH = 5;
    /**
     * Values of dialogType, which tells the shared ConfirmDialog callbacks which dialog is open;
     * manageError sets 0, which matches neither, so its buttons do nothing here.
     */
    private static final int RETRY_TYPE = 1;
    private static final int CONFIRM_TYPE = 2;
    private static final int COUNTRY_CODE_MINIMUM = 2;
    /**
     * 60000 ms at 1000 ms ticks gives about sixty onTick calls, each showing the whole seconds
     * left.
     */
    private static final int COUNT_DOWN_INTERVAL = 1000;
    private static final long TIMER_DURATION = 60000;
    /**
     * Values of statusRedirectUser: on confirm, OPEN_PAYMENT opens the SUBSCRIPTION web view and
     * any other value opens FACTOR.
     */
    private static final int OPEN_PAYMENT_STATUS = 1;
    private static final int OPEN_PAYMENT = 2;
    /**
     * Values of currentMode; SEND_PHONE is also reused as the requestCode of the confirm dialog.
     */
    private static final int SEND_PHONE = 1;
    private static final int SEND_CODE = 2;
    private static final int RESEND_CODE_ON = 3;
    private CountDownTimer countDownTimer;
    private int currentMode;
    private AuthFragmentBinding mBinding;
    private ProgressDialog progressDialog;
    private AuthWebService webService;
    private boolean authChange;
    /**
     * Hex MD5 string from the sendPhone response; checkCode compares the hash of the typed code
     * against it, so it must be set before any code is checked.
     */
    private String serverHashCode;
    /**
     * Captured when the phone request is sent and reused in the verify request body, so
     * verification uses the number and code as they were at send time.
     */
    private String phone_number;
    private AuthType authType;
    private int statusRedirectUser;
    private String countryCode;
    /**
     * Last URL received from the payment or activation callbacks; it stays empty until one arrives
     * and is used by back press and the dialog buttons.
     */
    private String webViewUrl = "";
    private int dialogType;
    private String unauthorizedMessage;
    /**
     * Id passed to the second newInstance; it is forwarded to AuthNavigator.navigate and the SHARE
     * web view, and is empty otherwise.
     */
    private String meta = "";
    private SmsBroadcastReceiver mSmsBroadcastReceiver;

    /**
     * The unauthorized message is stored only when non-empty; initBundle falls back to ""
     * otherwise, so showUnauthorizedMessage shows no dialog.
     */
    public static Fragment newInstance(boolean authChange, AuthType authType, String unauthorizedMessage) {
        Fragment fragment = new AuthFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("auth_change_key", authChange);
        bundle.putSerializable("auth_type_key", authType);
        if (unauthorizedMessage != null && !unauthorizedMessage.isEmpty())
            bundle.putString("key_msg_unauthorized", unauthorizedMessage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries an id that becomes meta; auth_change_key is false, so setupView does not prefill a
     * saved phone number.
     */
    public static Fragment newInstance(AuthType authType, String id) {
        Fragment fragment = new AuthFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("auth_change_key", false);
        bundle.putString("data_id_key", id);
        bundle.putSerializable("auth_type_key", authType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both SMS retriever listeners do nothing, so whether the retriever starts has no effect on
     * the login flow.
     */
    public static void onSmsListenerSuccess(Void unused) {
        // Task completed successfully
    }

    public static void onSmsListenerFailure(Exception e) {
        // Task failed with an exception
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so authChange, authType, meta and
        // unauthorizedMessage are set when setupView and manageAuthState run.
        initBundle(getArguments());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When currView is already set the stored view is returned and this setup, including the
        // SMS receiver registration, is skipped.
        if (currView == null) {
            mBinding = AuthFragmentBinding.inflate(getLayoutInflater());
            setLayoutView(mBinding, R.layout.auth_fragment, AuthFragment.class.getName());
            showUnauthorizedMessage();
            setupView();
            // Runs after setupView, so a user who is already logged in and not changing auth is
            // routed away right after the form is built.
            manageAuthState();
            new LoginChecker(1);
            // The SMS receiver is registered only when no token is stored or auth is being
            // changed, the cases where a code may be entered.
            if (AppPreferences.getInstance(mContext).getToken().equals("") || authChange)
                initSMSReceiver();
        }

        return currView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops further onTick calls on the binding; the receiver is
        // unregistered from the application context it was registered on.
        stopTimer();
        if (mSmsBroadcastReceiver != null)
            mContext.getApplicationContext().unregisterReceiver(mSmsBroadcastReceiver);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_phone_auth_tv)
            manageSendButton();
        else if (view.getId() == R.id.resend_code_auth_tv) {
            // RESEND_CODE_ON re-enables the phone field and stops the timer; forcing currentMode
            // to SEND_PHONE afterwards makes manageSendButton revalidate the phone and request a
            // new code.
            changeMode(RESEND_CODE_ON);
            currentMode = SEND_PHONE;
            manageSendButton();
        } else if (view.getId() == R.id.header_action_navigation_back)
            ((Activity) mContext).onBackPressed();
    }

    @Override
    public void onMsgReceived(String message) {
        String temp = "";
        // Takes the text after the first colon, or the whole message when there is none, since
        // indexOf returns -1 and substring(0) keeps everything, then keeps only the leading
        // digits; "Code: 12345 valid" gives "12345".
        String verify = message.substring(message.indexOf(":") + 1).trim();
        for (int i = 0; i < verify.length(); ++i) {
            if (Character.isDigit(verify.charAt(i))) {
                temp += verify.charAt(i);
            } else {
                break;
            }
        }

        // The code is only filled in; the user still presses the button to verify it.
        mBinding.codeAuthEt.setText(temp);
        mBinding.codeAuthEt.setSelection(temp.length());
    }

    @Override
    public void onOtpTimeout() {

    }

    @Override
    public void onSuccess(Object response, String morePBData, int requestCode, String type) {
        // The type string passed to ApiRequest selects the handler; any other type only closes the
        // progress dialog.
        switch (type) {
            case "sendPhone":
                manageSendPhone((SendPhoneResponse) response, requestCode);
                break;
            case "verifyCode":
                // The subscription update event is posted before manageVerify stores the token and
                // navigates.
                EventBus.getInstance().post(new Event<>("subscription", "update"));
                // Phone and country code are read from the views at response time; in SEND_CODE
                // mode both the phone field and the picker are disabled, so they hold what was
                // sent.
                manageVerify((VerifyResponse) response, mBinding.authInputPhoneEt.getText().toString(), mBinding.countryCodePickerRl.getSelectedCountryCodeWithPlus());
                break;
        }
        closeProgressBar();
    }

    @Override
    public void onError(ErrorResponse errorResponse, String morePBData, int requestCode, String type) {
        // The button's listener is restored here because manageSendButton removes it before
        // sending the code.
        mBinding.sendPhoneAuthTv.setClickable(true);
        mBinding.sendPhoneAuthTv.setEnabled(true);
        mBinding.sendPhoneAuthTv.setOnClickListener(this);
        switch (type) {
            case "sendPhone":
                manageSendPhoneError(errorResponse, requestCode);
                break;
            case "verifyCode":
                manageErrorVerify(errorResponse, requestCode);
                break;
        }
        // After any error the code box and timer are hidden and the button reads "receive code"
        // again.
        changeMode(SEND_PHONE);
        closeProgressBar();
    }

    @Override
    public void onShowError(String message) {
        // The "unauthorized" message is ignored; any other message opens a retry dialog whose
        // confirm reruns AuthNavigator.navigate.
        if (!message.equals("unauthorized")) {
            dialogType = RETRY_TYPE;
            showRetryDialog(message);
        }
    }

    /**
     * Returns true when it has handled back itself: in authChange mode it opens the SUBSCRIPTION
     * web view with webViewUrl, which is empty if no URL has arrived yet.
     */
    public boolean manageOnBackPressed() {
        if (authChange) {
            openWebView(AuthType.SUBSCRIPTION, webViewUrl);
            return true;
        } else
            return false;
    }

    @Override
    public void onOpenPaymentOrGiftWebView(PaymentResponse paymentResponse) {
        // The URL is stored first so the confirm dialog can open it later; with no message the web
        // view opens at once.
        webViewUrl = paymentResponse.getUrl();
        if (paymentResponse.getMessage() != null && paymentResponse.getMessage().length() > 0) {
            dialogType = CONFIRM_TYPE;
            statusRedirectUser = OPEN_PAYMENT;
            showConfirmDialog(mContext.getString(R.string.information_str), paymentResponse.getMessage(), false);
        } else
            openWebView(AuthType.SUBSCRIPTION, paymentResponse.getUrl());
    }

    @Override
    public void onAfterActivateUser(String message, String webViewUrl, boolean factor) {
        // A non-empty message shows a cancelable confirm dialog that leads to the FACTOR web view;
        // otherwise it opens directly.
        this.webViewUrl = webViewUrl;
        if (message != null && !message.equals("")) {
            dialogType = CONFIRM_TYPE;
            statusRedirectUser = OPEN_PAYMENT_STATUS;
            showConfirmDialog(mContext.getString(R.string.information_str), message, true);
        } else {
            openWebView(AuthType.FACTOR, webViewUrl);
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int requestCode) {
        // dialogType picks the action: a retry reruns navigation, and a confirm opens SUBSCRIPTION
        // or FACTOR according to statusRedirectUser.
        if (dialogType == RETRY_TYPE)
            new AuthNavigator(mContext).navigate(this, authType, meta);
        else if (dialogType == CONFIRM_TYPE) {
            if (statusRedirectUser == OPEN_PAYMENT) {
                openWebView(AuthType.SUBSCRIPTION, webViewUrl);
            } else
                openWebView(AuthType.FACTOR, webViewUrl);
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean b) {
        // Cancel leads to the FACTOR web view for both retry and confirm dialogs; error dialogs
        // set dialogType to 0 and do nothing.
        if (dialogType == RETRY_TYPE || dialogType == CONFIRM_TYPE)
            openWebView(AuthType.FACTOR, webViewUrl);
    }

    private void initBundle(Bundle bundle) {
        if (bundle != null) {
            authChange = bundle.getBoolean("auth_change_key", false);
            authType = (AuthType) bundle.getSerializable("auth_type_key");
            // Defaults make meta and unauthorizedMessage "" when absent; with no bundle at all
            // both stay at their field initial values.
            meta = bundle.getString("data_id_key", "");
            unauthorizedMessage = bundle.getString("key_msg_unauthorized", "");
        }
    }

    private void showUnauthorizedMessage() {
        if (unauthorizedMessage != null && unauthorizedMessage.length() > 0)
            showConfirmDialog(mContext.getString(R.string.information_str), unauthorizedMessage, false);
    }

    private void setupView() {
        // Order matters: listeners and header first, then SEND_PHONE mode, then the country-based
        // input filters, and only then the saved phone for authChange.
        mBinding.countryCodePickerRl.setTypeFace(FontUtil.getTypeface());
        mBinding.sendPhoneAuthTv.setOnClickListener(this);
        mBinding.resendCodeAuthTv.setOnClickListener(this);
        manageHeader();
        changeMode(SEND_PHONE);
        manageCountryCode();
        if (authChange)
            setOldContent();
    }

    private void initSMSReceiver() {
        // Setting the listener routes received messages to onMsgReceived.
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        mSmsBroadcastReceiver.listener = this;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        mContext.getApplicationContext().registerReceiver(mSmsBroadcastReceiver, intentFilter);
    }

    private void startSmsListener() {
        SmsRetrieverClient client = SmsRetriever.getClient(mContext);
        // Starts waiting for an incoming SMS; it is called just before the phone request so the
        // code message can be caught.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(AuthFragment::onSmsListenerSuccess)
                .addOnFailureListener(AuthFragment::onSmsListenerFailure);
    }

    private void manageAuthState() {
        AuthNavigator authNavigator = new AuthNavigator(mContext);
        // Routing happens only for a logged-in user who is not changing auth; PROFILE goes
        // straight to its fragment, other types go through AuthNavigator.
        if (authNavigator.isLoggedIn()) {
            if (!authChange) {
                if (authType == AuthType.PROFILE)
                    redirectAfterAuthenticate(authType);
                else
                    authNavigator.navigate(this, authType, meta);
            }
        }
    }

    private void setOldContent() {
        mBinding.authInputPhoneEt.setText(AppPreferences.getInstance(mContext).getPhoneNumber());
        mBinding.authInputPhoneEt.setSelection(mBinding.authInputPhoneEt.getText().toString().length());
        // The stored code is expected as digits with an optional plus, as saveCountryCode stores
        // it; "+98" becomes 98 for the picker.
        int code = Integer.parseInt(AppPreferences.getInstance(mContext).getCountryCode().replace("+", ""));
        mBinding.countryCodePickerRl.setCountryForPhoneCode(code);
    }

    private void callSendPhoneWebservice() {
        phone_number = mBinding.authInputPhoneEt.getText().toString().trim();
        countryCode = mBinding.countryCodePickerRl.getSelectedCountryCodeWithPlus();
        if (webService == null)
            webService = new AuthWebService(this);
        // The named client comes from RetrofitHelper, and its APIInterface builds the request.
        APIInterface apiInterface = RetrofitHelper.getClient("old_retrofit_client").create(APIInterface.class);
        JsonObject body = new JsonObject();
        body.addProperty("cellphone", phone_number);
        body.addProperty("countryCode", countryCode);
        // Work runs on the io scheduler and results return on the main thread, so the callbacks
        // can touch views; "sendPhone" routes the result in onSuccess and onError.
        apiInterface.callLoginSendPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiRequest(webService.listener, null, "sendPhone"));
        showProgressbar();
    }

    private void manageSendPhone(SendPhoneResponse sendPhoneResponse, int responseCode) {
        if (sendPhoneResponse != null) {
            // A null response leaves the form in SEND_PHONE mode and serverHashCode unchanged.
            serverHashCode = sendPhoneResponse.getHashCode();
            changeMode(SEND_CODE);
        }
    }

    private void callSendOtpWebservice() {
        if (webService == null)
            webService = new AuthWebService(this);
        // Only the MD5 hex of the typed code is sent, under hashOtp, with the phone and country
        // code captured at send time.
        String hashOtp = getHash(mBinding.codeAuthEt.getText().toString());
        APIInterface apiInterface = RetrofitHelper.getClient("old_retrofit_client").create(APIInterface.class);
        JsonObject body = new JsonObject();
        body.addProperty("cellphone", phone_number);
        body.addProperty("hashOtp", hashOtp);
        body.addProperty("countryCode", countryCode);
        apiInterface.callCheckVerifyCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiRequest(webService.listener, null, "verifyCode"));
        showProgressbar();
    }

    private void manageSendPhoneError(ErrorResponse errorResponse, int responseCode) {
        // Checks run in order: HTTP timeout, then 400, then FontUtil's timeout test, then a
        // generic message; manageErrorVerify has no FontUtil step.
        if (RetrofitHelper.isHttpTimeout(responseCode))
            manageError(errorResponse, mContext.getString(R.string.error_timeout_http), responseCode);
        else if (responseCode == 400) {
            manageError(errorResponse, mContext.getString(R.string.error_enter_phone2), responseCode);
        } else if (FontUtil.isTimeoutError(responseCode)) {
            manageError(errorResponse, mContext.getString(R.string.timeout), responseCode);
        } else {
            manageError(errorResponse, mContext.getString(R.string.error_un_expected), responseCode);
        }
    }

    private void manageError(ErrorResponse errorResponse, String errPrefix, int responseCode) {
        String errMessage;
        // A non-empty server message takes priority over the local prefix, and either gets the
        // response code appended; message "Invalid" with 400 becomes "Invalid" followed by
        // code_error formatted with "400".
        if (errorResponse != null && errorResponse.getMessage() != null && !errorResponse.getMessage().equals(""))
            errMessage = buildErrorMessage(errorResponse.getMessage(), responseCode);
        else
            errMessage = buildErrorMessage(errPrefix, responseCode);
        // Zero matches neither RETRY_TYPE nor CONFIRM_TYPE, so the error dialog's buttons trigger
        // no navigation.
        dialogType = 0;
        showConfirmDialog(mContext.getString(R.string.error), errMessage, true);

    }

    private String buildErrorMessage(String prefix, int responseCode) {
        // code_error is a format resource filled with the response code as text and appended to
        // the prefix.
        prefix += String.format(mContext.getString(R.string.code_error), String.valueOf(responseCode));
        return prefix;
    }

    private void showConfirmDialog(String title, String message, Boolean cancelable) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.cancelable = cancelable;
        dialog.canceledOnTouchOutside = cancelable;
        dialog.showCloseButton = true;
        dialog.setTitleAndMessage(title, message);
        dialog.listener = this;
        // behaviorDialogConfirmPressed ignores requestCode, so this value does not change what
        // happens on confirm.
        dialog.requestCode = SEND_PHONE;
        dialog.show();
    }

    private void manageVerify(VerifyResponse verifyResponse, String phoneNumber, String countryCode) {
        // All four values are stored before routing; the phone and country code are the view
        // values passed from onSuccess.
        saveToken(verifyResponse.getToken());
        savePhoneNumber(phoneNumber);
        saveCountryCode(countryCode);
        saveUserId(verifyResponse.getUserId());
        if (authType == AuthType.PROFILE)
            redirectAfterAuthenticate(authType);
        else {
            final AuthNavigator authNavigator = new AuthNavigator(mContext);
            authNavigator.navigate(this, authType, meta);
        }
    }

    private void redirectAfterAuthenticate(AuthType authType) {
        Fragment fragment = null;
        // SUBSCRIPTION navigates through AuthNavigator and leaves fragment null; each other listed
        // type builds a fragment, and unlisted types do nothing.
        switch (authType) {
            case SUBSCRIPTION:
                AuthNavigator authNavigator = new AuthNavigator(mContext);
                authNavigator.navigate(this, authType, meta);
                break;
            case PROFILE:
                fragment = PersonalInfoFragment.newInstance(false);
                break;
            case PUBLIC_GIFT:
                fragment = WebViewFragment.newInstance("", AuthType.PUBLIC_GIFT);
                break;
            case GIFT:
                fragment = WebViewFragment.newInstance("", AuthType.GIFT);
                break;
            case SHARE:
                fragment = WebViewFragment.newInstance("", AuthType.SHARE, meta);
                break;
            case MY_TRANSACTION:
                fragment = WebViewFragment.newInstance("", AuthType.MY_TRANSACTION);
                break;
            case USER_PROFILE:
                fragment = WebViewFragment.newInstance("", AuthType.USER_PROFILE);
                break;
        }

        if (fragment != null) {
            manageShowFragment(fragment);
        }
    }

    private void manageShowFragment(Fragment fragment) {
        // The switch happens only when the host context implements FragmentSwitcher; otherwise the
        // call has no effect.
        if (mContext instanceof FragmentSwitcher)
            ((FragmentSwitcher) mContext).onSwitch(fragment, true, "", false);
    }

    private void openWebView(AuthType authType, String url) {
        Fragment fragment = WebViewFragment.newInstance(url, authType);
        if (mContext instanceof FragmentSwitcher)
            ((FragmentSwitcher) mContext).onSwitch(fragment, true, "", false);
    }

    /**
     * The phone field and the country picker are locked or unlocked together, so the number cannot
     * change while a code is pending.
     */
    private void setEnablePhoneType(boolean isEnable) {
        if (isEnable) {
            mBinding.authInputPhoneEt.setEnabled(true);
            mBinding.authInputPhoneEt.setClickable(true);
            mBinding.countryCodePickerRl.setCcpClickable(true);
        } else {
            mBinding.authInputPhoneEt.setEnabled(false);
            mBinding.authInputPhoneEt.setClickable(false);
            mBinding.countryCodePickerRl.setCcpClickable(false);
        }
    }

    private void savePhoneNumber(String phoneNumber) {
        final AppPreferences instance = AppPreferences.getInstance(mContext);
        instance.setPhoneNumber(phoneNumber);
    }

    /**
     * Written straight through the preferences editor under "countryCode" with a synchronous
     * commit, unlike the other values, which go through AppPreferences setters.
     */
    private void saveCountryCode(String countryCode) {
        final AppPreferences instance = AppPreferences.getInstance(mContext);
        final SharedPreferences.Editor editor = instance.preferences.edit();
        editor.putString("countryCode", countryCode);
        editor.commit();
    }

    private void saveToken(String token) {
        final AppPreferences instance = AppPreferences.getInstance(mContext);
        instance.setToken(token);
    }

    private void saveUserId(String userId) {
        final AppPreferences instance = AppPreferences.getInstance(mContext);
        instance.setUserId(userId);
    }

    private void manageErrorVerify(ErrorResponse errorResponse, int responseCode) {
        if (RetrofitHelper.isHttpTimeout(responseCode))
            manageError(errorResponse, mContext.getString(R.string.error_timeout_http), responseCode);
        else if (responseCode == 400) {
            manageError(errorResponse, mContext.getString(R.string.error_enter_verify_code), responseCode);
        } else {
            manageError(errorResponse, mContext.getString(R.string.error_un_expected), responseCode);
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void startTimer() {
        // Cancelling first ensures only one countdown runs when SEND_CODE is entered again.
        cancelTimer();
        countDownTimer = new CountDownTimer(TIMER_DURATION, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.timerAuthTv.setVisibility(View.VISIBLE);
                mBinding.resendCodeAuthTv.setTextColor(mContext.getResources().getColor(R.color.gray_dolphin_SadadPay));
                // Seconds left are millisUntilFinished / 1000 wrapped in bold tags, so 45300 ms
                // shows 45, and the string is rendered as HTML.
                String mainText = String.format(mContext.getResources().getString(R.string.resend_login_dialog,
                        "<b>" + (millisUntilFinished / 1000) + "</b>"));
                mBinding.timerAuthTv.setText(Html.fromHtml(mainText));
            }

            @Override
            public void onFinish() {
                // At the end of the countdown the resend link becomes active and the phone field
                // is unlocked.
                changeMode(RESEND_CODE_ON);
            }
        };

        countDownTimer.start();
    }

    private void manageHeader() {
        TextView txtTitle = currView.findViewById(R.id.header_title);
        txtTitle.setText(getString(R.string.register_number));

        // Each header id in the array is shown and wired to onClick, which handles the back
        // action.
        int[] id = {R.id.header_action_navigation_back};
        for (int i = 0; i < id.length; i++) {
            TextView txtView = currView.findViewById(id[i]);
            txtView.setVisibility(View.VISIBLE);
            txtView.setOnClickListener(this);
        }
    }

    /**
     * Only the three mode constants change state; any other value leaves the views and currentMode
     * untouched.
     */
    private void changeMode(int mode) {
        if (mode == SEND_PHONE) {
            currentMode = SEND_PHONE;
            mBinding.codeBoxAuth.setVisibility(View.GONE);
            mBinding.timerBoxAuth.setVisibility(View.GONE);
            mBinding.sendPhoneAuthTv.setText(getString(R.string.receive_code));
        } else if (mode == SEND_CODE) {
            currentMode = SEND_CODE;
            setEnablePhoneType(false);
            mBinding.codeBoxAuth.setVisibility(View.VISIBLE);
            mBinding.timerBoxAuth.setVisibility(View.VISIBLE);
            mBinding.sendPhoneAuthTv.setText(getString(R.string.confirm));
            mBinding.resendCodeAuthTv.setVisibility(View.GONE);
            // The resend link stays grey and unclickable until the countdown finishes.
            mBinding.resendCodeAuthTv.setTextColor(getResources().getColor(R.color.gray_light));
            mBinding.resendCodeAuthTv.setClickable(false);
            startTimer();
        } else if (mode == RESEND_CODE_ON) {
            currentMode = RESEND_CODE_ON;
            setEnablePhoneType(true);
            stopTimer();
            mBinding.resendCodeAuthTv.setVisibility(View.VISIBLE);
            mBinding.resendCodeAuthTv.setClickable(true);
            mBinding.resendCodeAuthTv.setTextColor(mContext.getResources().getColor(R.color.green));
            mBinding.timerAuthTv.setVisibility(View.GONE);
        }
    }

    private boolean checkInternet() {
        final boolean isConnected = NetworkUtil.isConnected(mContext);
        if (!isConnected) {
            showAlertErrorCon();
            return false;
        }
        return true;
    }

    private void showAlertErrorCon() {
        final ConnectionErrorDialog dialog = new ConnectionErrorDialog(mContext);
        dialog.type = 2;
        dialog.show();
    }

    /**
     * In SEND_CODE the button listener is removed before verifying to block repeat taps, and
     * onError restores it; in RESEND_CODE_ON the button still verifies the code, without removing
     * the listener.
     */
    private void manageSendButton() {
        if (checkInternet()) {
            if (currentMode == SEND_CODE) {
                if (checkCode()) {
                    mBinding.sendPhoneAuthTv.setOnClickListener(null);
                    callSendOtpWebservice();
                }
            } else if (currentMode == SEND_PHONE) {
                if (checkPhone()) {
                    // The retriever starts before the request so the code SMS can be matched.
                    startSmsListener();
                    callSendPhoneWebservice();
                }
            } else if (checkCode())
                callSendOtpWebservice();
        }
    }

    private boolean checkPhone() {
        String phoneChar = mBinding.authInputPhoneEt.getText().toString();
        String countryCode = mBinding.countryCodePickerRl.getSelectedCountryCodeWithPlus();
        // A code with plus shorter than two characters is empty or a bare "+".
        if (countryCode.length() < COUNTRY_CODE_MINIMUM) {
            showToast(mContext.getString(R.string.error_fill_un_complete_country_code_filed));
            return false;
        } else if (mBinding.countryCodePickerRl.getSelectedCountryCodeWithPlus().equalsIgnoreCase(IRAN_COUNTRY_CODE) &&
                phoneChar.length() != PHONE_LENGTH_IRAN) {
            showToast(mContext.getString(R.string.error_enter_phone));
            return false;
        } else if (phoneChar.length() < PHONE_LENGTH_MINIMUM) {
            showToast(mContext.getString(R.string.error_enter_phone));
            return false;
        } else if (countryCode.equals(IRAN_COUNTRY_CODE) && !phoneChar.startsWith(IRAN_FIRST_MOBILE_CHARACTER)) {
            showToast(mContext.getString(R.string.error_enter_prePhone));
            return false;
        }
        return true;
    }

    private boolean checkCode() {
        String codeChar = mBinding.codeAuthEt.getText().toString();
        String hashCode = getHash(codeChar);
        // Length is checked before the hash, so a wrong code never reaches the server.
        if (codeChar.length() != VERIFY_LENGTH) {
            showToast(mContext.getString(R.string.error_enter_verifyCode));
            return false;
        } else if (!serverHashCode.equals(hashCode)) {
            showToast(mContext.getString(R.string.error_enter_verify_code));
            return false;
        }
        return true;
    }

    private void manageCountryCode() {
        // The initial ten-character filter matches the default; the country listener swaps it to
        // thirty for other codes.
        mBinding.authInputPhoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH_IRAN)});
        mBinding.authInputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneText = s.toString().trim();
                // setText fires the watcher again, so repeated zeros are removed one per pass
                // until none lead; "00912" ends as "912".
                if (phoneText.length() >= 1) {
                    String subString = phoneText.substring(0, 1);
                    if (subString.equalsIgnoreCase(INVALID_PHONE_INITIALIZER)) {
                        mBinding.authInputPhoneEt.setError(mContext.getString(R.string.phone_text_hint));
                        mBinding.authInputPhoneEt.setText(phoneText.substring(1));
                        mBinding.authInputPhoneEt.setSelection(phoneText.substring(1).length());
                    }
                }
            }
        });

        mBinding.countryCodePickerRl.setOnCountryChangeListener(() -> {
            if (mBinding.countryCodePickerRl.getSelectedCountryCodeWithPlus().equalsIgnoreCase(IRAN_COUNTRY_CODE)) {
                mBinding.phoneHintTv.setVisibility(View.VISIBLE);
                mBinding.authInputPhoneEt.setHint(getResources().getString(R.string.phone_hint));
                mBinding.authInputPhoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH_IRAN)});
            } else {
                mBinding.phoneHintTv.setVisibility(View.GONE);
                mBinding.authInputPhoneEt.setHint(getResources().getString(R.string.phone_hint_other_country));
                mBinding.authInputPhoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH_OTHER)});
            }
        });
    }

    private void stopTimer() {
        cancelTimer();
    }

    private void showProgressbar() {
        // Any open progress dialog is closed first, so only one is shown at a time.
        if (progressDialog != null)
            closeProgressBar();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.show();
    }

    private void closeProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    private String getHash(String plainText) {
        return md5(plainText);
    }

    /**
     * Each digest byte is masked to 0 to 255, written in hex and padded to two characters, so byte
     * -1 gives "ff" and 10 gives "0a"; the 16 bytes give 32 characters. getBytes uses the platform
     * charset, and "" is returned only if MD5 is unavailable.
     */
    private String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void showRetryDialog(String message) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.showCloseButton = true;
        dialog.setTitleAndMessage(mContext.getString(R.string.rety_title), message);
        dialog.listener = this;
        // The caller sets dialogType to RETRY_TYPE before showing this dialog; the confirm and
        // cancel buttons use the texts set below.
        dialog.requestCode = 0;
        String positiveBT = mContext.getString(R.string.rety_button_text);
        String negativeBT = mContext.getString(R.string.cancel);
        dialog.positiveButtonText = positiveBT;
        dialog.negativeButtonText = negativeBT;
        dialog.show();
    }
}
