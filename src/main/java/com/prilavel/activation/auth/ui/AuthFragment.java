/*
 * Drives the phone-number sign-in screen. The user picks a country and enters a number, which is
 * posted to the server; the reply carries a hash of the one-time code. The code, typed or read
 * from an incoming SMS, is hashed and checked locally before it is sent for verification. A mode
 * field with a one-minute countdown decides what the main button does and which views show. After
 * verification the token, number, country code and user id are saved, then the profile page or
 * AuthStateManager takes over. An optional unauthorized notice and the phone-state permission step
 * both lead to init(), and dialogType and statusRedirectUser tell the single dialog confirm
 * handler which action to take.
 */
package com.prilavel.activation.auth.ui;

import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import core.api.network.util.ApiUtils;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.prilavel.activation.auth.smsretriever.receiver.SmsBroadcastReceiver;
import com.prilavel.activation.payment.ui.BuyFragment;
import com.prilavel.activation.profile.ui.ProfileInfoFragment;
import com.prilavel.activity.PaymentActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.general.network.retrofit.APIInterface;

import com.bumptech.glide.ToastPermissionUtils;
import app.main.activation.auth.model.PaymentInfo;
import app.main.activation.auth.model.SendPhoneResponse;
import app.main.activation.auth.model.VerifyResponse;
import app.main.activation.auth.sms.listener.AuthListener;
import app.main.activation.auth.navigation.FragmentSwitcher;
import app.main.activation.auth.state.AuthStateManager;
import app.main.activation.auth.webservice.AuthWebService;
import app.main.network.NetworkHelper;
import app.main.common.dialog.MessageDialog;
import app.main.common.dialog.NoConnectionDialog;
import app.main.common.dialog.ProgressDialogHelper;
import app.main.common.webservice.ErrorInfo;
import app.main.common.webservice.response.observer.ResponseListener;
import app.main.common.webservice.response.observer.ResponseObserver;
import app.main.permission.request.PermissionRequest;
import app.main.permission.request.bus.PermissionBus;
import app.main.permission.request.bus.event.PermissionEvent;
import app.main.util.preference.AppPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthFragment extends BaseFragment implements View.OnClickListener, ResponseListener,
        AuthStateManager.Listener, MessageDialog.Listener, AuthListener {

    //region Constants
    public static final String IRAN_FIRST_MOBILE_CHARACTER = "9";
    public static final String INVALID_PHONE_INITIALIZER = "0";
    /**
     * Compared with the picker's code including the plus sign, this value switches on the Iran
     * hint, the 10-digit cap and the rule that the number starts with 9.
     */
    public static final String IRAN_COUNTRY_CODE = "+98";

    /**
     * The three modes stored in currentMode; changeMode applies their view states and
     * manageSendButton branches on them.
     */
    public static final int SEND_PHONE = 1;
    public static final int SEND_CODE = 2;
    public static final int RESEND_CODE_ON = 3;
    /**
     * 1 × 60 × 1000 = 60,000 ms; with the 1,000 ms interval the timer text counts down from about
     * 59 seconds before the resend link is enabled.
     */
    public static final long TIMER_DURATION = 1 * 60 * 1000L;
    public static final int COUNT_DOWN_INTERVAL = 1000;
    /**
     * Values for statusRedirectUser. OPEN_PAYMENT is also used as a dialogType value, so the
     * number 2 means different things in the two fields.
     */
    public static final int OPEN_PAYMENT_STATUS = 1;
    public static final int OPEN_PAYMENT = 2;
    public static final int CONFIRM_TYPE = 2;
    public static final int CODE_PICKER_FONT_SIZE = 30;
    public static final int COUNTRY_CODE_MINIMUM = 2;
    public static final int PHONE_LENGTH_MINIMUM = 4;
    /**
     * checkCode rejects any code whose length is not exactly 5 before hashing it.
     */
    public static final int VERIFY_LENGTH = 5;
    /**
     * For Iran this is both the input filter cap and the exact length checkPhone requires. Other
     * countries only get a cap of 30 and a floor of PHONE_LENGTH_MINIMUM (4).
     */
    public static final int PHONE_LENGTH_IRAN = 10;
    public static final int PHONE_LENGTH_OTHER = 30;
    public static final String FONT_NAME = "fonts/IRANSansMobile(FaNum).ttf";
    //endregion

    public static final String KEY_MSG_DENY_MESSAGE = "deny]PermissionMessage";
    public static final String KEY_MSG_EXP_MESSAGE = "expPermissionMessage";


    //region Variables
    public int currentMode;
    /**
     * Captured in callSendPhoneWebservice together with countryCode and reused by the verify
     * request, so the code is checked against the number that was sent rather than what the field
     * holds later.
     */
    public String phone_number;

    public EditText phone_et, code_et;
    public View codeBox, timerBox;
    public TextView sendPhoneButton_tv, timer_tv, resendButton_tv, phoneHint_tv;
    public ProgressDialogHelper progressMyDialog;
    public CountDownTimer countDownTimer;
    public String countryCode;
    public CountryCodePicker countryCodePicker;

    /**
     * Set only together with dialogType OPEN_PAYMENT. On confirm, OPEN_PAYMENT opens the package
     * list and any other value opens the payment status page.
     */
    public int statusRedirectUser;
    /**
     * Read only by behaviorDialogConfirmPressed. Besides the noted values, UNAUTHORIZED_TYPE (3)
     * resumes the permission flow, and 0, set by manageError, makes confirm do nothing.
     */
    public int dialogType;//1 =  retry for sendPhone and Verify     2 =  open payment Page
    public AuthWebService webService;
    /**
     * Subscription to PermissionBus, disposed once the permission result is final and again in
     * onDestroy.
     */
    public Disposable disposable;
    public String explanationPermissionMessage;
    public String denyPermissionMessage;
    public static final int UNAUTHORIZED_TYPE = 3;
    /**
     * Empty unless newInstance received a non-empty message. A non-empty value makes onCreateView
     * show a notice first and delay the permission check until the notice is confirmed.
     */
    public String unauthorizedMessage;
    /**
     * When false, managePermission skips the READ_PHONE_STATE request and calls init directly.
     */
    public boolean checkImei = true;
    public static final String CHECK_IMEI_KEY = "checkImei";
    public static final int RETRY_TYPE = 1;

    /**
     * Hash of the one-time code returned by the send-phone request. checkCode compares the MD5 of
     * the typed code with it before any verify request is made.
     */
    public String serverHashCode;
    /**
     * After a successful verify or an existing login, true sends the user to the profile page
     * instead of running AuthStateManager.authenticate.
     */
    public boolean authOnly;
    /**
     * True when an existing number is being changed. In that case the saved number is prefilled,
     * an existing login is ignored, the SMS receiver is registered even with a token, and back
     * goes to the package list.
     */
    public boolean authChange;



    /**
     * Registered on the application context in initSMSReceiver and unregistered in onDestroy; it
     * stays null when init decides no SMS listening is needed.
     */
    public SmsBroadcastReceiver mSmsBroadcastReceiver;
    //endregion

    //region Constructor
    public AuthFragment() {
    }
    /**
     * Packs the flags and messages into arguments that initBundle reads back. An empty or null
     * unauthorized message is left out, so initBundle's default "" keeps checkAuthMessage false.
     */
    public static Fragment newInstance(boolean checkImei, boolean authOnly, boolean authChange, String unAuthMessage, String expPermissionMessage, String denyPermissionMessage) {

        Fragment myFragment = new AuthFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(CHECK_IMEI_KEY, checkImei);
        bundle.putBoolean("auth_only_key", authOnly);
        bundle.putBoolean("auth_change_key", authChange);
        if (unAuthMessage != null && !unAuthMessage.equalsIgnoreCase("")) {
            bundle.putString("key_msg_unauthorized", unAuthMessage);
        }
        // Null messages are stored as they are; getString with a default in initBundle turns a
        // missing or null value into "".
        bundle.putString(KEY_MSG_EXP_MESSAGE, expPermissionMessage);
        bundle.putString(KEY_MSG_DENY_MESSAGE, denyPermissionMessage);

        myFragment.setArguments(bundle);

        return myFragment;
    }
    //endregion

    //region Initialize Data
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read here, before onCreateView, because setupView and the permission flow
        // depend on authChange, checkImei and the messages.
        Bundle b = getArguments();

        initBundle(b);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built once. When currView already exists, the same view is returned
        // without repeating setup, dialogs or the permission request.
        if (currView == null) {
            setLayoutView(R.layout.auth_fragment, inflater, container);
            setupView();
            // A pending unauthorized notice takes priority. Its confirm button later calls
            // managePermission, so the permission flow starts from only one of the two paths.
            if (checkAuthMessage()) {
                showUnauthorizedMessage();
            } else {
                managePermission();
            }
        }
        return currView;
    }

    /**
     * With a bundle, missing keys fall back to checkImei true, both mode flags false and empty
     * strings; without a bundle, the field defaults stay.
     */
    private void initBundle(Bundle bundle) {

        if (bundle != null) {
            checkImei = getArguments().getBoolean(CHECK_IMEI_KEY, true);
            authOnly = bundle.getBoolean("auth_only_key", false);
            authChange = bundle.getBoolean("auth_change_key", false);
            unauthorizedMessage = bundle.getString("key_msg_unauthorized", "");
            explanationPermissionMessage = getArguments().getString(KEY_MSG_EXP_MESSAGE, "");
            denyPermissionMessage = getArguments().getString(KEY_MSG_DENY_MESSAGE, "");
        }
    }

    /**
     * Reached once the permission step is settled. It first lets AuthStateManager route an already
     * logged-in user away, then prepares SMS code reading for a fresh login or a number change.
     */
    private void init() {
        manageAuthState();
        // the SMS receiver is needed when no token is saved yet or the number is being changed
        if (AppPreferences.getInstance(mContext).getToken().equals("") || authChange) {
            initSMSReceiver();
        }
    }


    /**
     * Non-cancelable dialog whose confirm lands in behaviorDialogConfirmPressed. Callers set the
     * fragment's dialogType beforehand, because that field, not the dialog's own type, picks the
     * action.
     */
    private void showConfirmDialog(String title, String message) {

        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.cancelable = false;
        messageDialog.setCloseButtonVisible(true);
        messageDialog.setTitleAndMessage(title, message);
        messageDialog.listener = this;
        messageDialog.dialogType = 1;
        messageDialog.show();
    }

    /**
     * Shown from onShowError with dialogType RETRY_TYPE, so pressing the retry button reruns
     * AuthStateManager.authenticate.
     */
    private void showRetryDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.setCloseButtonVisible(true);
        messageDialog.setTitleAndMessage(mContext.getString(R.string.rety_title), message);
        messageDialog.listener = this;
        messageDialog.dialogType = 0;
        messageDialog.confirmButtonText = mContext.getString(R.string.rety_button_text);
        messageDialog.cancelButtonText = mContext.getString(R.string.cancel);
        messageDialog.show();
    }

    private void showAlertErrorCon() {
        NoConnectionDialog noConnectionDialog = new NoConnectionDialog(getActivity());
        noConnectionDialog.visibilityMode = 2;
        noConnectionDialog.show();
    }

    /**
     * The notice's confirm is handled as UNAUTHORIZED_TYPE, which resumes the flow at
     * managePermission.
     */
    private void showUnauthorizedMessage() {
        if (checkAuthMessage()) {
            dialogType = UNAUTHORIZED_TYPE;
            showConfirmDialog(mContext.getString(R.string.information_str), unauthorizedMessage);
        }
    }

    private boolean checkAuthMessage() {
        return unauthorizedMessage != null && unauthorizedMessage.length() > 0;
    }


    /**
     * Listens for SmsRetriever.SMS_RETRIEVED_ACTION broadcasts, which reach onMsgReceived through
     * the receiver's listener field; that field is set before registering. Registration uses the
     * application context to match the unregister call in onDestroy.
     */
    private void initSMSReceiver() {

        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        mSmsBroadcastReceiver.listener = this;

        IntentFilter smsFilter = new IntentFilter();
        smsFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        mContext.getApplicationContext().registerReceiver(mSmsBroadcastReceiver, smsFilter);
    }

    /**
     *  listener from sms receiver  -- we read the token from message
     */
    @Override
    public void onMsgReceived(String msg) {
        // Keeps the text after the first colon. When there is no colon, indexOf returns -1, so the
        // whole message is kept.
        msg = msg.substring(msg.indexOf(":") + 1);
        msg = msg.trim();

        // Collects the leading run of digits and stops at the first non-digit. For "Code: 12345 is
        // your code" the trimmed text is "12345 is your code" and the result is "12345"; a text
        // not starting with a digit yields "".
        String digits = "";
        for (int i = 0; i < msg.length(); i++) {
            if (Character.isDigit(msg.charAt(i)))
                digits = digits + msg.charAt(i);
            else break;
        }

        // Fills the code box and moves the cursor to the end. The user still presses confirm,
        // which runs checkCode.
        code_et.setText(digits);
        code_et.setSelection(digits.length());

    }
    //endregion

    //region Ui Components

    private void manageHeader() {
        // Sets the title and shows the back icon; its click reaches onClick, which triggers the
        // activity's back handling.
        TextView headerTitle_tv = (TextView) currView.findViewById(R.id.header_title);
        headerTitle_tv.setText(getString(R.string.register_number));
        //header icon
        int[] resourceIds = new int[]{R.id.header_action_navigation_back};
        for (int id : resourceIds) {
            ImageView backLL = (ImageView) currView.findViewById(id);
            backLL.setVisibility(View.VISIBLE);

            backLL.setOnClickListener(this);
        }


    }

    /**
     * Returns true when it handled back itself: during a number change it opens the package list
     * instead. Otherwise it returns false and leaves back handling to the caller.
     */
    public boolean manageOnBackPressed() {

        //اگر از صفحه auth اومده باشه و بخواد ارتقا بده
        if (authChange) {
            //پس اومده روی ارتقا کلیک کرده ، پس میره روی لیست پکیج
            openBuyFragment("payment_list_type");

            return true;
        }

        return false;
    }

    /**
     * Views must be found before manageHeader, changeMode and manageCountryCode, which all use
     * them. The prefill for a number change comes last so the leading-zero watcher already applies
     * to it.
     */
    private void setupView() {

        phone_et = (EditText) currView.findViewById(R.id.auth_input_phone_et);
        code_et = (EditText) currView.findViewById(R.id.code_auth_et);

        codeBox = (View) currView.findViewById(R.id.code_box_auth);
        timerBox = (View) currView.findViewById(R.id.timerBox_auth);

        sendPhoneButton_tv = (TextView) currView.findViewById(R.id.send_phone_auth_tv);
        timer_tv = (TextView) currView.findViewById(R.id.timer_auth_tv);
        resendButton_tv = (TextView) currView.findViewById(R.id.resend_code_auth_tv);
        phoneHint_tv = (TextView) currView.findViewById(R.id.phone_hint_tv);

        countryCodePicker = (CountryCodePicker) currView.findViewById(R.id.country_code_picker_rl);
        Typeface myCustomFont = Typeface.createFromAsset(mContext.getAssets(), FONT_NAME);
        countryCodePicker.setTypeFace(myCustomFont);

        //set onclick
        sendPhoneButton_tv.setOnClickListener(this);
        resendButton_tv.setOnClickListener(this);


        manageHeader();
        // Starts in SEND_PHONE so the code box and timer stay hidden until the server accepts the
        // number.
        changeMode(SEND_PHONE);
        manageCountryCode();

        if (authChange) {
            setOldContent();
        }

    }

    /**
     * Restores the saved number and selects the saved country. A stored code such as "+98" becomes
     * 98 once "+" is removed; a value that is not digits makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void setOldContent() {
        phone_et.setText(AppPreferences.getInstance(mContext).getPhoneNumber());
        phone_et.setSelection(phone_et.getText().toString().length());

        int iranCountryCode = Integer.parseInt(AppPreferences
                .getInstance(mContext).getCountryCode().replace("+", ""));

        countryCodePicker.setCountryForPhoneCode(iranCountryCode);
    }

    /*
     * Manage Country code and phone number
     * */
    private void manageCountryCode() {

        // set phone number length
        phone_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // Strips a leading "0". setText runs this watcher again, so "00912" becomes "0912" and
        // then "912", and each pass shows the hint as an error.
        phone_et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                String text = s.toString().trim();
                if (text.length() >= 1) {
                    String firstChars = text.substring(0, 1);
                    if (firstChars.equalsIgnoreCase(INVALID_PHONE_INITIALIZER)) {
                        phone_et.setError(mContext.getString(R.string.phone_text_hint));
                        phone_et.setText(text.substring(1));
                        phone_et.setSelection(text.substring(1).length());
                    }
                }
            }
        });
        // set change country code listener
        countryCodePicker.setOnCountryChangeListener(() -> {
            // Switching to Iran restores the 10-digit cap and the Iran hint text. Any other
            // country raises the cap to 30 and hides the Iran hint.
            if (countryCodePicker.getSelectedCountryCodeWithPlus().equalsIgnoreCase(IRAN_COUNTRY_CODE)) {
                phoneHint_tv.setVisibility(View.VISIBLE);
                phone_et.setHint(getResources().getString(R.string.phone_hint));
                phone_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH_IRAN)});
            } else {
                phoneHint_tv.setVisibility(View.GONE);
                phone_et.setHint(getResources().getString(R.string.phone_hint_other_country));
                phone_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH_OTHER)});
            }
        });
    }

    /**
     * Locks the number and the country picker while a code is pending so neither can be edited;
     * RESEND_CODE_ON unlocks both.
     */
    private void setEnablePhoneType(boolean enableStatus) {
        if (enableStatus) {
            phone_et.setEnabled(true);
            phone_et.setClickable(true);
            countryCodePicker.setCcpClickable(true);
        } else {
            phone_et.setEnabled(false);
            phone_et.setClickable(false);
            countryCodePicker.setCcpClickable(false);
        }
    }

    /**
     * A mode value other than the three constants changes nothing.
     */
    private void changeMode(int mode) {

        if (mode == SEND_PHONE) {
            currentMode = SEND_PHONE;

            codeBox.setVisibility(View.GONE);
            timerBox.setVisibility(View.GONE);

            sendPhoneButton_tv.setText(getString(R.string.receive_code));
        } else if (mode == SEND_CODE) {
            currentMode = SEND_CODE;


            setEnablePhoneType(false);
            codeBox.setVisibility(View.VISIBLE);
            timerBox.setVisibility(View.VISIBLE);

            sendPhoneButton_tv.setText(getString(R.string.confirm));
            resendButton_tv.setVisibility(View.GONE);
            resendButton_tv.setTextColor(getResources().getColor(R.color.gray_light));
            resendButton_tv.setClickable(false);
            startTimer();
        } else if (mode == RESEND_CODE_ON) {
            currentMode = RESEND_CODE_ON;

            setEnablePhoneType(true);
            stopTimer();

            resendButton_tv.setVisibility(View.VISIBLE);
            resendButton_tv.setClickable(true);
            resendButton_tv.setTextColor(mContext.getResources().getColor(R.color.green));
            timer_tv.setVisibility(View.GONE);
        }

    }

    /**
     * Checks connectivity first and shows the no-connection dialog instead of sending. SEND_CODE
     * and RESEND_CODE_ON both submit the code, so a code can still be confirmed after the timer
     * ran out; only SEND_PHONE sends the number.
     */
    private void manageSendButton() {

        if (!checkInternet()) {
            return;
        }

        if (currentMode == SEND_CODE) {
            if (checkCode()) {
                callSendOtpWebservice();
            }
        } else if (currentMode == SEND_PHONE) {

            if (checkPhone()) {
                // The retriever is started before the request so it is already listening when the
                // code SMS arrives.
                startSmsListener();

                callSendPhoneWebservice();
            }
        } else {
            if (checkCode()) {
                callSendOtpWebservice();
            }
        }

    }
    //endregion

    //region Permission
    //Check IMEI
    private void checkPermissionIMEI() {
        // Default texts are filled in before either branch so a later permission request has
        // messages to show.
        initPermissionMessage();

        if (ToastPermissionUtils.hasPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            getPermission();
        } else {
            init();
        }

    }

    /**
     * An empty argument falls back to the built-in explanation or deny string.
     */
    private void initPermissionMessage() {
        if (explanationPermissionMessage.equals("")) {
            explanationPermissionMessage = getString(R.string.permission_maine_menu_imei_explanation);
        }
        if (denyPermissionMessage.equals("")) {
            denyPermissionMessage = getString(R.string.permission_maine_menu_imei_deny);
        }
    }


    /**
     * Subscribes to PermissionBus before start so the result event is not missed. requestCode 400
     * must match the check in observerGetPermission.
     */
    private void getPermission() {
        observerGetPermission();
        //request with manager
        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.context = mContext;
        permissionRequest.permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        permissionRequest.explanationMessage = explanationPermissionMessage;
        permissionRequest.denyMessage = denyPermissionMessage;
        permissionRequest.neverAskMessage = getString(R.string.permission_maine_menu_imei_never_ask);
        permissionRequest.requestCode = 400;
        //never ask dialog data
        permissionRequest.setNeverAskDialogData(getString(R.string.setting_app_permission), "", "setting_action",
                getString(R.string.cancel), "", "");
        permissionRequest.start();
    }

    //endregion

    //region Manage Receive Behavior
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.send_phone_auth_tv: {
                manageSendButton();
                break;
            }


            // changeMode(RESEND_CODE_ON) unlocks the fields and stops the timer. currentMode is
            // then forced to SEND_PHONE so manageSendButton validates and resends the number,
            // which on success moves back to SEND_CODE.
            case R.id.resend_code_auth_tv: {
                changeMode(RESEND_CODE_ON);
                currentMode = SEND_PHONE;
                manageSendButton();
                break;
            }

            // mContext is cast to Activity, so the fragment expects its context to be the hosting
            // activity.
            case R.id.header_action_navigation_back:
                ((Activity) mContext).onBackPressed();

                break;

        }
    }

    /**
     * Dispatches on the tag given to ResponseObserver in the two web service calls; the tag
     * strings match the cases here. The progress dialog is closed after either case.
     */
    @Override
    public void onSuccess(Object data, String str, int typeService, String requestTag) {
        switch (requestTag) {
            case "sendPhone":

                SendPhoneResponse response = (SendPhoneResponse) data;

                manageSendPhone(response);


                break;
            case "verifyCode": {

                VerifyResponse verifyResponse = (VerifyResponse) data;


                // The number is read from the field at this point, while the request itself used
                // phone_number captured when the number was sent.
                manageVerify(verifyResponse, phone_et.getText().toString(), countryCodePicker.getSelectedCountryCodeWithPlus());

                break;
            }
        }
        closeProgressBar();
    }

    /**
     * After a failure the error dialog from manageError is shown, then the timer stops and the
     * screen returns to SEND_PHONE so the number can be sent again.
     */
    @Override
    public void onError(ErrorInfo errorInfo, String str, int typeService, String requestTag) {
        //when onError for (check login) occur  in change mode for ux
        switch (requestTag) {

            case "sendPhone":

                manageSendPhoneError(errorInfo, typeService);

                break;

            case "verifyCode":

                manageErrorVerify(errorInfo, typeService);

                break;
        }

        stopTimer();
        changeMode(SEND_PHONE);
        closeProgressBar();
    }

    @Override
    public void onShowError(String error) {
        // The "unauthorized" error string is skipped here; every other message gets a retry
        // dialog.
        if (!error.equals("unauthorized")) {
            dialogType = RETRY_TYPE;
            showRetryDialog(error);
        }
    }

    /**
     * An empty message goes straight to the payment status page. Otherwise a notice is shown, and
     * its confirm opens that page because statusRedirectUser is OPEN_PAYMENT_STATUS.
     */
    @Override
    public void onOpenPaymentStatus(String message) {
        if (message != null && !message.equals("")) {
            dialogType = OPEN_PAYMENT;
            statusRedirectUser = OPEN_PAYMENT_STATUS;
            showConfirmDialog(mContext.getString(R.string.information_str), message);

        } else {
            showPaymentStatusPage();
        }
    }

    @Override
    public void onOpenPayment(PaymentInfo info) {
        // The web URL is stored first because openBuyFragment and showPaymentStatusPage both read
        // it back from PaymentActivity.getWebUrl.
        saveInfoPayment(info);
        if (info.message != null && info.message.length() > 0) {
            dialogType = OPEN_PAYMENT;
            statusRedirectUser = OPEN_PAYMENT;

            showConfirmDialog(mContext.getString(R.string.information_str)
                    , info.message);
        } else {
            // Without a message the package list opens right away.
            openBuyFragment("payment_list_type");
        }
    }

    @Override
    public void onOtpTimeout() {
    }

    /**
     * Branches on the fragment's dialogType rather than the type argument. dialogType 0 from
     * manageError matches no branch, so confirming an error triggers no action here.
     */
    @Override
    public void behaviorDialogConfirmPressed(int type) {

        if (dialogType == RETRY_TYPE) {

            new AuthStateManager(mContext).authenticate(this);

        } else if (dialogType == OPEN_PAYMENT) {

            if (statusRedirectUser == OPEN_PAYMENT) {
                openBuyFragment("payment_list_type");

            } else {
                showPaymentStatusPage();
            }

        } else if (dialogType == UNAUTHORIZED_TYPE) {
            managePermission();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean checkRequest) {

    }

    /**
     * The READ_PHONE_STATE request is made only when checkImei is on and the device runs API 28 or
     * lower; otherwise init runs at once.
     */
    private void managePermission() {
        if (!checkImei || isHigherAndroid9()) {//on android api > 28 the permission is not requested
            init();
        } else {
            checkPermissionIMEI();
        }
    }

    //endregion

    //region Validation Data
    private boolean isHigherAndroid9() {
        // P is API 28, so this is true from API 29 upward.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    /**
     * A null response leaves the mode unchanged. Otherwise the hash is stored for checkCode, and
     * code entry with the countdown begins.
     */
    private void manageSendPhone(SendPhoneResponse response1) {
        if (response1 != null) {
            serverHashCode = response1.hash;
            changeMode(SEND_CODE);
        }
    }

    /**
     * Checks run in order: network timeout, HTTP 400 (treated as a bad number), server timeout,
     * then a generic message. manageError may still replace the text with the server's own
     * message.
     */
    private void manageSendPhoneError(ErrorInfo errorInfo, int typeService) {
        String errorMessage;
        if (ApiUtils.isNetworkTimeout(typeService)) {
            errorMessage = mContext.getString(R.string.error_timeout_http);
        } else if (typeService == 400) {
            errorMessage = mContext.getString(R.string.error_enter_phone2);

        } else if (ApiUtils.isServerTimeout(typeService)) {
            errorMessage = mContext.getString(R.string.timeout);
        } else {
            errorMessage = mContext.getString(R.string.error_un_expected);
        }

        manageError(errorInfo, errorMessage, typeService);
    }

    /**
     * Token, number, country code and user id are saved before either navigation path, so they are
     * stored whichever path follows.
     */
    private void manageVerify(VerifyResponse verifyResponse, String phoneValue, String countryCodeValue) {
        String token = verifyResponse.token;
        saveToken(token);//save token
        savePhoneNumber(phoneValue);//save phone number
        saveCountryCode(countryCodeValue);
        saveUserId(verifyResponse.userId);

        //فقط احراز هویت
        if (authOnly) {
            Fragment profileFragment = ProfileInfoFragment.newInstance(false);
            // The profile page replaces this screen only when the context implements
            // FragmentSwitcher; otherwise nothing happens.
            if (mContext instanceof FragmentSwitcher) {
                ((FragmentSwitcher) mContext).onSwitch(profileFragment, false, "", false);
            }
        } else {//چیزی به جز احراز هویت(مثلا خرید پکیج + احراز هویت
            AuthStateManager authStateManager = new AuthStateManager(mContext);
            authStateManager.authenticate(this);
        }
    }

    /**
     * Same order as manageSendPhoneError but without the server-timeout case; here a 400 means a
     * wrong code.
     */
    private void manageErrorVerify(ErrorInfo errorInfo, int typeService) {
        String errorMessage;
        if (ApiUtils.isNetworkTimeout(typeService)) {
            errorMessage = mContext.getString(R.string.error_timeout_http);

        } else if (typeService == 400) {
            errorMessage = mContext.getString(R.string.error_enter_verify_code);
        } else {
            errorMessage = mContext.getString(R.string.error_un_expected);
        }

        manageError(errorInfo, errorMessage, typeService);
    }

    /**
     * shows the server's error message if it sent one, otherwise the given local message
     */
    private void manageError(ErrorInfo errorInfo, String errorMessage, int typeService) {
        String message;
        // The server's text wins only when it is non-null and non-empty; otherwise the local text
        // passed in is used.
        if (errorInfo != null && errorInfo.message != null && !errorInfo.message.equals("")) {
            message = buildErrorMessage(errorInfo.message, typeService);
        } else {
            message = buildErrorMessage(errorMessage, typeService);
        }
        // Resets dialogType to 0 so confirming the error dialog triggers no further action.
        dialogType = 0;
        showConfirmDialog(mContext.getString(R.string.error), message);
    }

    /**
     * @param erroMessage error message to show
     * @param typeService some unique code related to each error
     * @return return single errorMessage
     */
    private String buildErrorMessage(String erroMessage, int typeService) {
        // The numeric code fills the code_error format placeholder as a string. For a 400 with no
        // server message, the local text is followed by that template filled with "400".
        return erroMessage + String.format(mContext.getString(R.string.code_error), String.valueOf(typeService));
    }

    private void saveToken(String token) {
        AppPreferences appPreferences = AppPreferences.getInstance(mContext);
        appPreferences.setToken(token);
    }

    private void savePhoneNumber(String phoneNumber) {
        AppPreferences appPreferences = AppPreferences.getInstance(mContext);
        appPreferences.setPhoneNumber(phoneNumber);
    }

    private void saveCountryCode(String countryCode) {
        SharedPreferences prefs = AppPreferences.getInstance(mContext).preferences;
        SharedPreferences.Editor editor = prefs.edit();
        // Written with commit, which writes synchronously, so the value is stored before
        // navigation starts.
        editor.putString("countryCode", countryCode);
        editor.commit();
    }

    private void saveUserId(String userId) {
        AppPreferences appPreferences = AppPreferences.getInstance(mContext);
        appPreferences.setUserId(userId);
    }

    private void saveInfoPayment(PaymentInfo info) {
        // Kept in a static on PaymentActivity, where the navigation methods read it back.
        PaymentActivity.setWebUrl(info.webUrl);
    }

    /**
     * Checks run in order: a country code of at least 2 characters including "+"; exactly 10
     * digits for "+98"; at least 4 digits elsewhere; then a leading 9 for "+98". For "+98" with
     * "8123456789" the length passes but the last check fails; for "+1" with "123" the minimum
     * fails.
     */
    private boolean checkPhone() {

        String phone = phone_et.getText().toString();
        String countryCodeValue = countryCodePicker.getSelectedCountryCodeWithPlus();

        if (countryCodeValue.length() < COUNTRY_CODE_MINIMUM) {
            showToast(mContext.getString(R.string.error_fill_un_complete_country_code_filed));
            return false;
        } else if (countryCodePicker.getSelectedCountryCodeWithPlus().equalsIgnoreCase(IRAN_COUNTRY_CODE) && phone.length() != PHONE_LENGTH_IRAN) {
            showToast(mContext.getString(R.string.error_enter_phone));
            return false;
        } else if (phone.length() < PHONE_LENGTH_MINIMUM) {
            showToast(mContext.getString(R.string.error_enter_phone));
            return false;
        }

        if (countryCodeValue.equals(IRAN_COUNTRY_CODE) && !phone.startsWith(IRAN_FIRST_MOBILE_CHARACTER)) {
            //phone number should be start with "9" like 98919....
            showToast(mContext.getString(R.string.error_enter_prePhone));
            return false;
        }

        return true;
    }

    /**
     * Any code whose length is not 5 is rejected first. Otherwise the MD5 hex of the code must
     * equal serverHashCode from the send-phone response, so a mismatch is caught without a verify
     * request.
     */
    private boolean checkCode() {
        String code = code_et.getText().toString();
        if (code.length() != VERIFY_LENGTH) {
            showToast(mContext.getString(R.string.error_enter_verifyCode));
            return false;
        } else if (!serverHashCode.equals(getHash(code))) {
            showToast(mContext.getString(R.string.error_enter_verify_code));
            return false;
        }
        return true;
    }

    private boolean checkInternet() {

        if (NetworkHelper.getInstance().isOnline(mContext)) {
            return true;
        } else {
            showAlertErrorCon();
            return false;
        }
    }

    /**
     * A new timer replaces the field each time. onTick shows whole seconds left in bold through
     * Html.fromHtml (59,999 ms / 1000 = 59), and onFinish switches to RESEND_CODE_ON.
     */
    private void startTimer() {

        countDownTimer = new CountDownTimer(TIMER_DURATION, COUNT_DOWN_INTERVAL) {

            public void onTick(long millisUntilFinished) {
                timer_tv.setVisibility(View.VISIBLE);
                resendButton_tv.setTextColor(mContext.getResources().getColor(R.color.gray_dolphin_SadadPay));

                String htmlStr = String.format(mContext.getResources().getString(R.string.resend_login_dialog,
                        "<b>" + millisUntilFinished / 1000 + "</b>"));

                timer_tv.setText(Html.fromHtml(htmlStr));

            }

            public void onFinish() {
                changeMode(RESEND_CODE_ON);
            }

        }.start();
    }
    //endregion

    //region Web service Call

    /**
     * webservice send phone to get token.
     */
    private void callSendPhoneWebservice() {
        // Stores the number and country for callSendOtpWebservice, which sends them again with the
        // code hash.
        phone_number = phone_et.getText().toString().trim();
        countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();

        // The web service is created once and reused; its responseListener receives the results of
        // both requests.
        if (webService == null)
            webService = new AuthWebService(this);

        APIInterface apiInterface = ApiUtils.createService(APIInterface.class);
        JsonObject params = new JsonObject();
        params.addProperty("cellphone", phone_number);
        params.addProperty("countryCode", countryCode);
        // The request runs on the io scheduler, and its result is observed on the Android main
        // thread.
        apiInterface.callLoginSendPhone(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(webService.responseListener, null, "sendPhone"));

        showProgressbar();
    }

    /**
     * webservice send code to get userId and auth token.
     */
    private void callSendOtpWebservice() {

        if (webService == null) {
            webService = new AuthWebService(this);
        }

        // Sends the MD5 of the typed code, not the code itself, with the number and country
        // captured in callSendPhoneWebservice. That call must have run first, or phone_number is
        // null.
        String hash = getHash(code_et.getText().toString());
        APIInterface apiInterface = ApiUtils.createService(APIInterface.class);
        JsonObject params = new JsonObject();
        params.addProperty("cellphone", phone_number);
        params.addProperty("hashOtp", hash);
        params.addProperty("countryCode", countryCode);
        apiInterface.callCheckVerifyCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(webService.responseListener, null, "verifyCode"));

        showProgressbar();
    }

    private String getHash(String phoneOrCode) {
        return md5(phoneOrCode);
    }

    /**
     * Produces lowercase hex. Each byte is masked with 0xFF to drop the sign, so byte -1 gives
     * "ff"; short values are padded, so 10 gives "a" and then "0a". The 16-byte digest therefore
     * gives 32 characters. getBytes uses the platform default charset, and "" is returned if MD5
     * is unavailable.
     */
    private String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    //endregion

    //region Navigation Actions

    /**
     * create buyFragment and open it
     *
     * @param typeFragment type of page that BuyFragment shows
     */
    private void openBuyFragment(String typeFragment) {
        Fragment buyFragment = BuyFragment.newInstance(PaymentActivity.getWebUrl(), typeFragment);

        // BuyFragment is shown only when the context implements FragmentSwitcher.
        if (mContext instanceof FragmentSwitcher) {
            ((FragmentSwitcher) mContext).onSwitch(buyFragment, false, "", false);
        }
    }

    /**
     * Opens BuyFragment in its payment factor mode with the stored web URL.
     */
    private void showPaymentStatusPage() {

        Fragment paymentStatusFragment = BuyFragment.newInstance(PaymentActivity.getWebUrl(),
                "payment_factor_type");

        if (mContext instanceof FragmentSwitcher) {
            ((FragmentSwitcher) mContext).onSwitch(paymentStatusFragment, false, "", false);
        }
    }

    /**
     * Closes the hosting activity; when getActivity is null because the fragment is detached,
     * nothing happens.
     */
    private void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * process login and authenticate
     */
    private void manageAuthState() {
        // With a login already present and no number change, the user leaves this screen at once:
        // authOnly goes to the profile page, otherwise authenticate reports back through the
        // listener callbacks this fragment implements. Without a login the screen stays for number
        // entry.
        AuthStateManager authStateManager = new AuthStateManager(mContext);
        if (authStateManager.isLoggedIn() && !authChange) {//if use did login before do authentication

            //فقط نیاز به احراز هویت داره و لازم نیست به سمت صفحه auth بروده
            if (authOnly) {
                Fragment profileFragment = ProfileInfoFragment.newInstance(false);
                if (mContext instanceof FragmentSwitcher) {
                    ((FragmentSwitcher) mContext).onSwitch(profileFragment, false, "", false);
                }

            } else {
                authStateManager.authenticate(this);
            }

        }
    }
    //endregion

    //region Timer
    private void cancelTimer() {
        // countDownTimer is null until the first code is requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void stopTimer() {
        cancelTimer();
    }

    //endregion

    //region Detach Events
    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot update views after destruction, disposes the permission
        // subscription, and unregisters the SMS receiver from the same application context it was
        // registered on.
        super.onDestroy();
        stopTimer();
        disposeObserver();

        if (mSmsBroadcastReceiver != null) {  // one more checking
            mContext.getApplicationContext().unregisterReceiver(mSmsBroadcastReceiver);
        }
    }
    //endregion

    //region Progress bar
    private void showProgressbar() {
        // Any dialog still showing is dismissed first, so only one progress dialog is held and
        // closeProgressBar can find it.
        if (progressMyDialog != null) {
            closeProgressBar();
        }
        progressMyDialog = new ProgressDialogHelper(mContext, R.drawable.anim_loading_progress);
        progressMyDialog.show();
    }

    private void closeProgressBar() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }
    //endregion

    //region Toast
    private void showToast(String message) {
        ApiUtils.makeToast(mContext, message).show();
    }
    //endregion

    //region Permission
    private void observerGetPermission() {
        PermissionBus permissionBus = PermissionBus.getInstance();
        // An event with requestCode 400 and granted continues to init and ends the subscription.
        // Every other event is handled by its type, whatever its request code.
        disposable = permissionBus.subscribe(requestEvent -> {
            if (requestEvent.requestCode == 400 && requestEvent.granted) {
                init();
                disposeObserver();
            } else {
                // 0: explanation dialog, 1: deny, 2: never ask dialog
                switch (requestEvent.type) {
                    case 0:
                        manageExplanationDialog(requestEvent);
                        break;
                    // A deny closes the hosting activity, which ends the auth screen.
                    case 1:
                        disposeObserver();
                        finish();
                        break;
                    case 2:
                        manageNeverAskDialog(requestEvent);
                        break;
                }
            }
        });
    }

    private void disposeObserver() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Only the "right" and "backPress" actions close the activity; other actions leave the
     * subscription active for the next event.
     */
    private void manageExplanationDialog(PermissionEvent requestEvent) {
        if ("right".equalsIgnoreCase(requestEvent.action) ||
                "backPress".equalsIgnoreCase(requestEvent.action)) {
            disposeObserver();
            finish();
        }
    }

    /**
     * Applies the same rule to the never-ask dialog.
     */
    private void manageNeverAskDialog(PermissionEvent requestEvent) {
        if ("backPress".equalsIgnoreCase(requestEvent.action) ||
                "right".equalsIgnoreCase(requestEvent.action)) {
            disposeObserver();
            finish();
        }
    }
    //endregion

    //region start listening for the verification sms



    private void startSmsListener() {
        // Starts the Play services SMS Retriever; the matching SMS arrives as SMS_RETRIEVED_ACTION
        // at the receiver registered in initSMSReceiver. The success and failure callbacks take no
        // action.
        SmsRetrieverClient client = SmsRetriever.getClient(mContext);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }
    //endregion
}
