/*
 * Runs one in-app purchase for a product ID and payment port that arrive as fragment arguments,
 * then has the server confirm it and activates the user's account. onCreateView either sets up a
 * BillingHelper first, when AppStatus.getIntVersion() is not 1, or goes straight to
 * manageRedirectToPayment. That method sends port 103 into the billing-store flow and port 108
 * into the SadadManagement flow. The store flow queries owned inventory, reuses an owned purchase
 * or asks the host to launch a new one, keeps it in myPurchase and posts it to the confirmPayment
 * API. The ApiObserver callbacks then activate the account, consume the purchase and show a
 * dialog. dialogType and sadadPaymentResult are set before each dialog so the dialog callbacks can
 * choose between opening the payment status screen and finishing the host activity.
 */
package com.prilavel.activation.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prilavel.activation.payment.sadad.SadadManagement;
import com.prilavel.activity.PaymentActivity;
import com.prilavel.activity.WebViewPayment;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.general.network.retrofit.APIInterface;

import app.config.version.status.AppStatus;
import app.core.activation.payment.data.remote.PaymentRegistrar;
import app.core.activation.payment.model.PaymentInfo;
import app.core.activation.payment.model.PaymentResponse;
import app.core.common.AppGlobals;
import app.core.common.NetworkHelper;
import app.core.shared.account.session.RegistrationSession;
import app.core.shared.dialog.DialogBuilder;
import app.core.shared.dialog.DialogListener;
import app.core.shared.dialog.ProgressDialogHelper;
import app.core.shared.event.EventBus;
import app.core.shared.event.message.EventMessage;
import app.core.shared.network.ApiError;
import app.core.shared.network.callback.observer.ApiObserver;
import app.core.shared.network.callback.observer.ResponseCallback;
import app.core.shared.user.UserInfoFactory;
import app.core.shared.billing.BillingHelper;
import app.core.shared.billing.BillingResult;
import app.core.shared.billing.Inventory;
import app.core.shared.billing.Purchase;
import app.core.utils.prefs.AppPreferences;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.api.client.helper.ApiClient;

/**
 * Receives three kinds of callbacks: API results for confirmPayment, confirm-dialog button
 * presses, and the Sadad payment result. The host Context (mContext) must be an Activity, because
 * finishPage and calMthPayment cast it to one.
 */
public class PaymentFragment extends BaseFragment implements ResponseCallback,
        DialogListener, SadadManagement.PaymentResultListener {

    public static final String TAG = "LoginCheck";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String PRODUCT_ID_KEY = "productID";
    public static final String PAYMENT_PORT_KEY = "paymentPort";
    /**
     * Redirect types that GotoToPayment switches on.
     */
    public static final int GO_TO_MTH = 3;
    public static final int GO_TO_BAZAAR = 2;
    public static final int GO_TO_SADAD = 9;
    //region my dialog type
    public static final int SHOW_MESSAGE_ACTIVATION_TYPE = 1;
    /**
     * Values kept in dialogType. The dialog callbacks treat SHOW_MESSAGE_ACTIVATION_TYPE and
     * SHOW_MESSAGE_SADAD_TYPE specially; any other value, such as NO_STATUS_TYPE,
     * ErrorInConnection or ERROR_TYPE, just finishes the host activity.
     */
    public static final int SHOW_MESSAGE_SADAD_TYPE = 2;
    public static final int NO_STATUS_TYPE = 3;
    public static final int ErrorInConnection = 4;
    public static final int ERROR_TYPE = 5;
    public static final int PRE_NUMBER = 0;
    //endregion
    public String productID;
    /**
     * Chooses the flow in manageRedirectToPayment. It stays 0, and productID stays null, when the
     * fragment has no arguments.
     */
    public int paymentPort;
    /**
     * Replaced on each showProgressbar call. closeProgressBar dismisses it but keeps the
     * reference.
     */
    public ProgressDialogHelper progressMyDialog = null;
    /**
     * Given to the host's launchPurchase. A failure closes the progress dialog and shows a
     * NO_STATUS_TYPE alert, whose buttons finish the page. A purchase whose developerPayload
     * differs from productID is ignored.
     */
    public BillingHelper.PurchaseFinishedListener mPurchaseFinishedListener = new BillingHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(final BillingResult result, final Purchase purchase) {
            if (result.isFailure()) {
                closeProgressBar();
                int resultCode = result.responseCode;
                String s;
                // -1005: purchase stopped by the user
                if (resultCode == -1005) {
                    s = getString(R.string.stop_user_in_payment);
                } else {
                    s = getString(R.string.error_in_payment);
                }
                System.out.println("Redult code in  purchase finished: ------- :" + s);
                manageAlert(NO_STATUS_TYPE, s);
                return;
            }

            String devlopoerPayloade = purchase.developerPayload;

            // Only a purchase tagged with this fragment's productID is confirmed with the server.
            if (devlopoerPayloade.equals(productID)) {
                //must set in instence
                myPurchase = purchase;

                // sendPaymentInfo returns false only when myPurchase is null; in that case the
                // host activity is closed.
                boolean isValid = sendPaymentInfo();

                if (!isValid) {
                    finishPage();
                }
            }
        }
    };
    /**
     * Set by showConfirmDialog(int, ...) just before a dialog appears, and read when the user
     * presses confirm or cancel.
     */
    public int dialogType;
    /**
     * Shared purchase state: set by the purchase and inventory listeners, sent by sendPaymentInfo
     * and consumed by consumePurchase.
     */
    public Purchase myPurchase;
    // Listener that's called when we finish querying the items and subscriptions we own
    public BillingHelper.InventoryListener mGotInventoryListener = new BillingHelper.InventoryListener() {
        @Override
        public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
            if (result.isFailure())
                launchPurchase();
            else {
                // This local shadows the field, so the field is assigned explicitly through
                // PaymentFragment.this below.
                Purchase myPurchase = null;
                boolean isValid;
                myPurchase = inventory.getPurchase(productID);

                if (myPurchase != null) {
                    PaymentFragment.this.myPurchase = myPurchase;
                    isValid = sendPaymentInfo();
                    if (!isValid) {
                        finishPage();
                    }
                } else
                    launchPurchase();
                Log.d(TAG, "Initial inventory query finished; enabling currView UI.");
            }
        }
    };
    // Listener that's called when we finish consuming final purchase
    public BillingHelper.ConsumeFinishedListener mConsumeFinishedListener = new BillingHelper.ConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, BillingResult result) {
            if (result.isSuccess()) {
                RegistrationSession registrationSession = new RegistrationSession(mContext);
                registrationSession.sync();
                registrationSession.account.setConsumed(true);
                registrationSession.account.setCode(productID);
            }
        }
    };
    /**
     * Created only in prepareForAppStore and torn down by hand in onDestroy.
     */
    public BillingHelper mHelper;
    /**
     * Result of the last Sadad payment. The dialog callbacks read it to choose between the status
     * page and closing.
     */
    public boolean sadadPaymentResult = false;

    public PaymentFragment() {
    }

    /**
     * Stores both values in the arguments Bundle, which onCreate reads back, so they survive
     * fragment recreation.
     */
    public static Fragment newInstance(int paymentPort, String productID) {
        Fragment fragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAYMENT_PORT_KEY, paymentPort);
        bundle.putString(PRODUCT_ID_KEY, productID);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void closeProgressBar() {
        if (progressMyDialog != null)
            progressMyDialog.dismiss();
    }

    /**
     * Closes any open dialog first, so at most one progress dialog is tracked and visible.
     */
    private void showProgressbar() {
        closeProgressBar();
        progressMyDialog = new ProgressDialogHelper(mContext, R.drawable.anim_loading_progress);
        progressMyDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null when the fragment was built with the plain constructor; the fields
        // then keep their defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            paymentPort = arguments.getInt(PAYMENT_PORT_KEY);
            productID = arguments.getString(PRODUCT_ID_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setLayoutView(R.layout.base_fragment_container, inflater, container);
        mContext.setTheme(R.style.Theme_dialog_activity);

        // When the version is not 1, billing setup must finish first, and manageRedirectToPayment
        // is then called from onSetupFinished. Otherwise the redirect happens right away.
        if (AppStatus.getIntVersion() != 1) {
            initAppStore();
        } else
            manageRedirectToPayment();

        return currView;
    }

    /**
     * this is Redirector manager to manage all type of redirect to appstore,mthpurchase,...
     */

    private void GotoToPayment(int type, String url, String ProductId) {
        // GO_TO_BAZAAR starts only with a non-empty ProductId; for example,
        // GotoToPayment(GO_TO_BAZAAR, "", "") does nothing. Types that are not listed are ignored.
        switch (type) {
            case GO_TO_BAZAAR:
                if (ProductId.length() > 0)
                    callBaazarForPayment();
                break;
            case GO_TO_MTH:
                // go to mth payment
                calMthPayment(url);
                break;
            case GO_TO_SADAD:
                callStartSadadPayment();
                break;
        }
    }

    private void manageRedirectToPayment() {
        // payment port codes
        switch (paymentPort) {
            // Port 103 starts the store flow and port 108 starts the Sadad flow. Port 102, and any
            // other value, starts nothing and leaves the fragment open.
            case 102:
                break;
            case 103:
                GotoToPayment(GO_TO_BAZAAR, "", productID);
                break;
            case 108:
                GotoToPayment(GO_TO_SADAD, "", productID);
                break;
        }

    }

    private void initAppStore() {
        if (AppStatus.getIntVersion() != 1) {
            // Without a connection, the fallback is to store versionType 1 and close the host
            // activity.
            if (NetworkHelper.getInstance().isConnected(mContext))
                prepareForAppStore();
            else {
                changeVersionType();
                finishPage();
            }
        }
    }

    private void prepareForAppStore() {
        // startSetup reports back asynchronously. A failed setup, or an exception thrown while
        // starting it, leads to the same fallback: changeVersionType, then finishPage.
        mHelper = new BillingHelper(mContext, "YOUR_BAZAAR_PUBLIC_KEY");
        try {
            mHelper.startSetup(new BillingHelper.SetupFinishedListener() {
                @Override
                public void onSetupFinished(BillingResult result) {
                    if (!result.isSuccess()) {
                        changeVersionType();
                        finishPage();
                    } else {
                        manageRedirectToPayment();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            changeVersionType();
            finishPage();
        }
    }

    /**
     * this is internal manager for Sadad payment
     */

    private void callStartSadadPayment() {
        SadadManagement sadadManagement = new SadadManagement(mContext);
        // Prefixes the stored mobile number with "0"; for example, a stored "123" is sent as
        // "0123".
        String mobile = "0" + AppPreferences.getInstance(mContext).getMobile();
        sadadManagement.startPayment(this, productID, mobile);

        // Registered after startPayment, so SadadManagement also receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(sadadManagement);
    }

    //region bazaar payment methods

    @Override
    public void sadadPaymentResult(boolean isSuccess, String errorCode) {
        // The result is stored first so the dialog callbacks can branch on it later. A non-empty
        // errorCode is shown in a dialog whose title depends on success. With an empty errorCode,
        // success opens the status page and failure closes the host activity.
        sadadPaymentResult = isSuccess;
        if (errorCode.length() > 0) {
            String title;
            if (isSuccess) {
                title = mContext.getString(R.string.payment);
            } else {
                title = mContext.getString(R.string.error);
            }
            showConfirmDialog(SHOW_MESSAGE_SADAD_TYPE, title, errorCode);

        } else if (isSuccess)
            openPaymentStatus();
        else
            finishPage();
    }

    /**
     * The progress dialog opened here is closed by onSuccess, onError or a failed purchase.
     */
    private void callBaazarForPayment() {
        //show loading progress bar
        showProgressbar();
        checkInventory();

    }

    private void checkInventory() {
        // Both billing calls run on the UI thread. If the fragment is detached and getActivity()
        // is null, nothing is queued.
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    } catch (Exception e) {
                        // Any exception from the query leads to the same fallback as a failed
                        // setup.
                        e.printStackTrace();
                        changeVersionType();
                        finishPage();
                    }
                }
            });
    }

    private void consumePurchase() {
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Consumes only a purchase that has been recorded. Its result arrives in
                    // mConsumeFinishedListener.
                    if (myPurchase != null)
                        mHelper.consumeAsync(myPurchase, mConsumeFinishedListener);
                }
            });
    }

    private void launchPurchase() {
        // Launching is delegated to the host Context. If the host does not implement
        // PurchaseLauncher, nothing happens.
        if (mContext instanceof PurchaseLauncher)
            ((PurchaseLauncher) mContext).launchPurchase(this.mHelper, this.mPurchaseFinishedListener);
    }
    //endregion

    /**
     * this is internal manager for Mth payment
     */
    private void calMthPayment(String url) {
        // WebViewPayment opens only for a non-empty url. In either case the host activity then
        // receives a back press.
        if (url != null && url.length() > 0) {
            Intent intent = new Intent(mContext, WebViewPayment.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
        //finish page
        ((Activity) mContext).onBackPressed();

    }

    //region response ConfirmPayment
    private boolean sendPaymentInfo() {
        // Copies the recorded purchase into PaymentInfo and sends every field as a string; for
        // example, purchaseState 0 becomes "0" and purchaseTime 42 becomes "42". The request runs
        // on the io scheduler and its result comes back on the main thread through onSuccess or
        // onError, tagged "confirmPayment". It returns true once the request is subscribed, not
        // when the server accepts it.
        boolean status = false;
        if (myPurchase != null) {
            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo.orderId = myPurchase.getOrderId();
            paymentInfo.packageName = myPurchase.getPackageName();
            paymentInfo.sku = myPurchase.getSku();
            paymentInfo.purchaseTime = Long.toString(myPurchase.getPurchaseTime());
            paymentInfo.token = myPurchase.getToken();
            paymentInfo.purchaseState = myPurchase.getPurchaseState();

            ApiClient.create(APIInterface.class)
                    .callConfirmPayment(paymentInfo.orderId, paymentInfo.packageName, paymentInfo.purchaseState + "",
                            paymentInfo.purchaseTime, paymentInfo.token, paymentInfo.sku)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver(this, null, "confirmPayment"));
            status = true;
        }
        return status;
    }

    /**
     * Manage error connection and manage error code
     */
    @Override
    public void onError(ApiError error, String apiName, int statusCode, String message) {
        // The dialog text comes only from the status code; the ApiError and message arguments are
        // not used.
        manageError(statusCode);
        closeProgressBar();
    }

    @Override
    public void onSuccess(Object model, String message, int statusCode, String apiName) {
        // Every model is cast to PaymentResponse before apiName is checked. The only request this
        // class issues is confirmPayment.
        PaymentResponse response = (PaymentResponse) model;
        closeProgressBar();
        if ("confirmPayment".equals(apiName))
            manageResponseConfirmPayment(response, statusCode);
    }

    private void manageResponseConfirmPayment(PaymentResponse response, int statusCode) {
        // Returns early when isActive is false, so no account change or dialog happens for an
        // inactive fragment.
        if (!isActive)
            return;

        closeProgressBar();
        try {
            if (response != null) {
                // resultCode 100 activates the user and 105 shows the server's message; any other
                // code does nothing. A null response shows the ERROR text plus the code, for
                // example with statusCode 500.
                switch (response.resultCode) {
                    case 100:
                        manageActivationResponse(response);
                        break;
                    case 105:
                        manageNotRegisterPaymentResponse(response);
                        break;
                }
            } else {
                String errorMsg = buildErrorMessage(getString(R.string.ERROR), statusCode);
                manageAlert(ErrorInConnection, errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region use for any response

    /**
     * Manage Alert for any things
     */
    private void manageAlert(final int dialogType, final String message) {
        // The dialog is posted to the UI thread. If the fragment is no longer attached to an
        // activity, the alert is dropped.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    showConfirmDialog(dialogType, mContext.getString(R.string.information_str), message);
                }
            });
    }
    //endregion

    private void manageActivationResponse(PaymentResponse response) {
        // The account is stored before consumption starts. A message equal to "%%", compared
        // without case, skips the dialog and opens the status page directly.
        activeUser(response);
        consumePurchase();
        if (response.message.equalsIgnoreCase("%%"))
            openPaymentStatus();
        else
            showConfirmDialog(SHOW_MESSAGE_ACTIVATION_TYPE, mContext.getString(R.string.active), response.message);
    }

    private void manageNotRegisterPaymentResponse(PaymentResponse response) {
        // A message equal to "%%" shows nothing and leaves the page open.
        if (!response.message.equalsIgnoreCase("%%"))
            manageAlert(NO_STATUS_TYPE, response.message);
    }

    /**
     * manage all error and server message
     */
    private void manageError(int errorCode) {
        // Connection errors, timeouts and other codes get different titles. All three paths use
        // ERROR_TYPE, so either dialog button closes the host activity.
        if (ApiClient.isConnectronError(errorCode))
            manageInternalServerError(mContext.getString(R.string.error_timeout_http), errorCode);
        else if (ApiClient.isConnectTimeoutException(errorCode))
            manageErrorServer(mContext.getString(R.string.timeout), errorCode);
        else
            manageErrorServer(mContext.getString(R.string.error_un_expected), errorCode);
    }

    private void manageErrorServer(String messageTitle, int codeError) {
        String messageWithError = buildErrorMessage(messageTitle, codeError);
        showConfirmDialog(ERROR_TYPE, mContext.getString(R.string.error), messageWithError);
    }

    private String buildErrorMessage(String message, int errorCode) {
        // Appends the code_error format string, with the code filled in as text, to the given
        // title.
        message += String.format(mContext.getString(R.string.code_error), String.valueOf(errorCode));
        return message;
    }

    //region show dialog to user
    private void manageInternalServerError(String messageTitle, int codeError) {
        String messageWithError = buildErrorMessage(messageTitle, codeError);
        showConfirmDialog(ERROR_TYPE, mContext.getString(R.string.error), messageWithError);
    }

    private void showConfirmDialog(int dialogType, String titleMessage, String message) {
        // dialogType must be set before the dialog is shown, because the button callbacks read it.
        this.dialogType = dialogType;
        showConfirmDialog(titleMessage, message);
    }

    private void showConfirmDialog(String titleMessage, String message) {
        DialogBuilder confirmDialog = new DialogBuilder(mContext);
        confirmDialog.setTitleAndMessage(titleMessage, message);
        confirmDialog.dialogListener = this;
        confirmDialog.mode = 1;
        // The dialog is non-cancelable, and this fragment is its listener, so the button callbacks
        // below decide what happens next.
        confirmDialog.cancelable = false;
        confirmDialog.show();
    }

    //endregion

    private void finishPage() {
        // Assumes mContext is the host Activity.
        Activity activity = (Activity) mContext;
        activity.finish();
    }

    @Override
    public void behaviorDialogConfirmPressed(int mode) {
        // An activation message always leads to the status page. A Sadad message leads there only
        // if the payment succeeded. Every other dialog closes the host activity.
        if (dialogType == SHOW_MESSAGE_ACTIVATION_TYPE)
            openPaymentStatus();
        else if (dialogType == SHOW_MESSAGE_SADAD_TYPE)
            if (sadadPaymentResult)
                openPaymentStatus();
            else
                finishPage();
        else
            finishPage();
    }

    /**
     * this is open payment status page
     */
    private void openPaymentStatus() {
        // Posts the finisWebView event, opens PaymentActivity with the buy page, then finishes the
        // current activity.
        EventBus.getDefault().post(new EventMessage("finisWebView", "finisWebView"));
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("url_type_key", "payment_factor_type");
        intent.putExtra("keyFragment", "buy_page");
        mContext.startActivity(intent);
        finishPage();
    }

    /**
     * active user
     */
    private void activeUser(PaymentResponse response) {
        // Passes the server URL to PaymentActivity, sets expire_dialog_key, registers the user's
        // name, and writes user ID, phone and email to the account before sync. It then refreshes
        // AppGlobals.userActive and broadcasts UpdateRegistryIcon to local receivers.
        PaymentActivity.setWebUrl(response.url);
        Context lContext = mContext;
        String lName = response.name;
        String lFamily = response.family;
        String lphone = response.phone;
        String lUserId = response.userId;
        String lEmail = response.email;

        // Payment Registration
        RegistrationSession registrationSession = new RegistrationSession(lContext);
        SharedPreferences.Editor editor = AppPreferences.getInstance(lContext).preferences.edit();
        editor.putBoolean("expire_dialog_key", true);
        editor.apply();
        PaymentRegistrar paymentRegistrar = new PaymentRegistrar();
        // Uses the username already held by the session, not a value from the response.
        paymentRegistrar.register(registrationSession.username, lName, lFamily);

        registrationSession.account.setConsumed(false);
        registrationSession.account.setCode(lUserId);
        registrationSession.account.setPhone(lphone);
        registrationSession.account.setEmail(lEmail);
        registrationSession.sync();

        AppGlobals.userActive = new UserInfoFactory().isUserActive();
        Intent intent = new Intent("UpdateRegistryIcon");
        LocalBroadcastManager.getInstance(lContext).sendBroadcast(intent);
        AppGlobals.userActive = new UserInfoFactory().isUserActive();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean b) {

        // Behaves exactly like behaviorDialogConfirmPressed, so dismissing and confirming a dialog
        // lead to the same place.
        if (dialogType == SHOW_MESSAGE_ACTIVATION_TYPE)
            openPaymentStatus();
        else if (dialogType == SHOW_MESSAGE_SADAD_TYPE)
            if (sadadPaymentResult)
                openPaymentStatus();
            else
                finishPage();
        else
            finishPage();
    }

    //region change type version

    /**
     * this is set version type in sharepref
     */

    private void changeVersionType() {
        // Stores 1 under "versionType". apply() writes the change asynchronously.
        AppPreferences appPreferences = AppPreferences
                .getInstance(mContext);
        SharedPreferences preferences = appPreferences.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("versionType", 1);
        editor.apply();
    }

    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tears the helper down field by field. The service is unbound only when both the helper's
        // context and its service are set. The helper is then marked disposed and its references
        // are cleared, so it no longer holds the context or the listener.
        if (mHelper != null) {
            if (mHelper.debugLog) {
                Log.d(mHelper.debugTag, "Disposing.");
            }
            mHelper.setupDone = false;
            if (mHelper.serviceConnection != null) {
                if (mHelper.debugLog) {
                    Log.d(mHelper.debugTag, "Unbinding from service.");
                }
                Context helperContext = mHelper.context;
                if (helperContext != null && mHelper.service != null) {
                    helperContext.unbindService(mHelper.serviceConnection);
                }
            }
            mHelper.disposed = true;
            mHelper.context = null;
            mHelper.serviceConnection = null;
            mHelper.service = null;
            mHelper.purchaseListener = null;
        }
        mHelper = null;
    }

    /**
     * Implemented by the host Context to start the purchase flow with this fragment's helper and
     * listener.
     */
    public interface PurchaseLauncher {
        void launchPurchase(BillingHelper helper, BillingHelper.PurchaseFinishedListener listener);
    }
}
