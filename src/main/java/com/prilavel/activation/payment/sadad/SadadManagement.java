/*
 * Runs a two-step card payment and reports the outcome to one PaymentResultListener. startPayment
 * posts the product id to the start endpoint. The start response supplies paymentId, and the class
 * then subscribes to SadadRepository's result stream before opening SadadEmptyActivity. The first
 * SadadResult published is either sent to the finish endpoint with that paymentId or reported as
 * an error. A finish status of "done" activates the local user and reports success, and "failed"
 * reports failure. Both requests share the tag-based onSuccess/onError dispatch and a single
 * progress dialog, and the ON_DESTROY lifecycle event drops the pending result subscription.
 */
package com.prilavel.activation.payment.sadad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prilavel.activity.PaymentActivity;
import com.prilavel.activity.SadadEmptyActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.general.network.retrofit.APIInterface;

import core.app.activation.payment.account.storage.PaymentRegistrar;
import core.app.activation.payment.sadad.model.SadadFinishResponse;
import core.app.activation.payment.sadad.model.SadadResult;
import core.app.activation.payment.sadad.model.SadadStartResponse;
import core.app.activation.payment.sadad.repository.SadadRepository;
import core.app.common.auth.session.RegistrationSession;
import core.app.common.dialog.ProgressDialogHelper;
import core.app.common.network.ApiError;
import core.app.common.network.retrofit.callback.ApiCallback;
import core.app.common.network.retrofit.callback.RequestCallback;
import core.app.common.user.UserInfoFactory;
import core.app.general.AppGlobals;
import core.app.general.NetworkHelper;
import core.app.utils.preference.AppPreferences;
import data.remote.api.client.RetrofitHelper;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.disposables.Disposable;

public class SadadManagement implements ApiCallback, LifecycleObserver {
    /**
     * Compared case-insensitively with the finish response status; any other status produces no
     * listener callback.
     */
    public static final String DONE = "done";
    public static final String FAILED = "failed";

    public interface PaymentResultListener {
        void sadadPaymentResult(boolean isSuccess, String message);
    }

    /**
     * Set by startPayment and called with no null check from every result and error path, so
     * startPayment must run before any of them.
     */
    public PaymentResultListener mListener = null;
    public Context mContext;
    public ProgressDialogHelper progressMyDialog;
    public String paymentId;
    public String phone;
    /**
     * Holds the current subscription to the repository result stream. It is replaced on each
     * observeSadadPayment call and disposed after the first result or on ON_DESTROY.
     */
    public Disposable disposable;

    public SadadManagement(Context context) {
        this.mContext = context;
    }

    /**
     * The phone argument is kept only until the start response arrives, when
     * manageStartSadadPayment overwrites it from AppPreferences.
     */
    public void startPayment(PaymentResultListener resultListener, String productId, String phone) {
        mListener = resultListener;
        this.phone = phone;
        APIInterface webService = RetrofitHelper.createService(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pID", productId);
        webService.callStartSadadPayment(jsonObject).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback(this, null, "start_sadad_webservice"));

        // Results are delivered on the main thread, so when this runs on the main thread the
        // dialog is up before onSuccess or onError can close it.
        showProgressbar();
    }

    private void callFinishSadadPayment(String paymentId, SadadResult sadadResult) {
        APIInterface webService = RetrofitHelper.createService(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        // A result that carries its own body is sent unchanged. Otherwise only resCode is sent,
        // with JsonNull used when resCode is null.
        if (sadadResult.hasJsonBody) {
            jsonObject = sadadResult.jsonBody;
        } else {
            Integer resCode = sadadResult.resCode;
            jsonObject.add("resCode", resCode == null ? JsonNull.INSTANCE : new JsonPrimitive(resCode));
        }

        webService.callFinishSadadPayment(paymentId, jsonObject).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback(this, null, "finish_sadad_webservice"));

        showProgressbar();
    }

    /**
     * The tag given to RequestCallback selects the handler. An unknown tag only closes the dialog,
     * and the dialog is closed after the handler has already launched the next screen or called
     * the listener.
     */
    @Override
    public void onSuccess(Object result, String message, int status_code, String tag) {
        switch (tag) {
            case "start_sadad_webservice":
                manageStartSadadPayment((SadadStartResponse) result);
                break;
            case "finish_sadad_webservice":
                manageFinishSadadPayment((SadadFinishResponse) result);
                break;
        }

        closeProgressBar();
    }

    @Override
    public void onError(ApiError responseError, String message, int status_code, String tag) {
        switch (tag) {
            case "start_sadad_webservice":
                manageStartSadadError(responseError, status_code);
                break;
            case "finish_sadad_webservice":
                manageFinishResponseError(responseError, status_code);
                break;
        }
        closeProgressBar();
    }

    /**
     * 424 gets a start-specific message, then come the server-error and timeout checks, and
     * anything else is unexpected. A non-empty message from the server still wins in manageError.
     */
    private void manageStartSadadError(ApiError responseError, int status_code) {
        if (status_code == 424) {
            manageError(responseError,
                    mContext.getString(R.string.startSadadError), status_code);
        } else if (RetrofitHelper.isInternalServerError(status_code)) {
            manageError(responseError,
                    mContext.getString(R.string.error_timeout_http), status_code);
        } else if (RetrofitHelper.isTimeoutError(status_code)) {
            manageError(responseError,
                    mContext.getString(R.string.timeout), status_code);
        } else {
            manageError(responseError,
                    mContext.getString(R.string.error_un_expected), status_code);
        }
    }

    /**
     * Same order as the start errors, except that 406 maps to the generic payment-failed text.
     */
    private void manageFinishResponseError(ApiError responseError, int status_code) {
        if (status_code == 406) {
            manageError(responseError,
                    mContext.getString(R.string.payment_failed), status_code);
        } else if (RetrofitHelper.isInternalServerError(status_code)) {
            manageError(responseError,
                    mContext.getString(R.string.error_timeout_http), status_code);
        } else if (RetrofitHelper.isTimeoutError(status_code)) {
            manageError(responseError,
                    mContext.getString(R.string.timeout), status_code);
        } else {
            manageError(responseError,
                    mContext.getString(R.string.error_un_expected), status_code);
        }
    }

    /**
     * The token, amount, terminal and merchant are passed through from the start response; only
     * tel comes from this class.
     */
    private void goToSadadPayment(SadadStartResponse response, String phone) {
        Intent intent = new Intent(mContext, SadadEmptyActivity.class);
        intent.putExtra("token", response.token);
        intent.putExtra("amount", response.amount);
        intent.putExtra("tel", phone);
        intent.putExtra("terminal", response.terminal);
        intent.putExtra("merchant", response.merchant);
        mContext.startActivity(intent);

    }

    /**
     * Subscribing before starting the activity means the listener is already attached when a
     * result is published. The phone sent on is "0" followed by the stored phone, for example
     * "123" becomes "0123".
     */
    private void manageStartSadadPayment(SadadStartResponse response) {
        paymentId = response.paymentId;
        phone = "0" + AppPreferences.getInstance(mContext).getPhone();
        observeSadadPayment();
        goToSadadPayment(response, phone);
    }

    private void observeSadadPayment() {
        // Dropping any earlier subscription first keeps only one live observer, so a repeated
        // start cannot send two finish requests for one result.
        disposeObserver();
        disposable = SadadRepository.getInstance().resultObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<SadadResult>) (sadadResult -> {
                    // Only results without an error reach the finish endpoint. Errors are reported
                    // using the fixed code 900 in place of an HTTP status, and the subscription is
                    // disposed either way, so each start handles exactly one result.
                    if (!sadadResult.hasError) {
                        callFinishSadadPayment(paymentId, sadadResult);
                    } else {
                        String errorMsg = buildErrorMessage(mContext.getString(R.string.sadad_payment_error), 900);
                        mListener.sadadPaymentResult(false, errorMsg);
                    }
                    disposable.dispose();
                }));
    }

    private void manageFinishSadadPayment(SadadFinishResponse response) {
        // activeUser runs before the success callback, so the listener sees the local account
        // already activated. An empty server message is replaced by the payment_success or
        // payment_failed string.
        if (DONE.equalsIgnoreCase(response.status)) {
            activeUser(response);
            if (response.message.equals("")) {
                mListener.sadadPaymentResult(true, mContext.getString(R.string.payment_success));
            } else {
                mListener.sadadPaymentResult(true, response.message);
            }
        } else if (FAILED.equalsIgnoreCase(response.status)) {
            if (response.message.equals("")) {
                mListener.sadadPaymentResult(false, mContext.getString(R.string.payment_failed));
            } else {
                mListener.sadadPaymentResult(false, response.message);
            }
        }
    }

    /**
     * Stores the returned web URL on PaymentActivity, sets expire_dialog_key to true and registers
     * the account phone and end date. It then marks the session user active with the returned name
     * and street, saves it, recomputes AppGlobals.userActive and sends the local
     * "UpdateRegistryIcon" broadcast.
     */
    private void activeUser(SadadFinishResponse response) {
        PaymentActivity.setWebUrl(response.webUrl);
        Context context = mContext;
        String accountPhoneNumber = response.accountPhoneNumber;
        String endDate = response.endDate;
        String street = response.street;
        String userFirstName = response.userFirstName;
        String userLastName = response.userLastName;
        RegistrationSession session = new RegistrationSession(context);
        SharedPreferences.Editor editor = AppPreferences.getInstance(context).sharedPreferences.edit();
        editor.putBoolean("expire_dialog_key", true);
        editor.apply();
        new PaymentRegistrar().register(session.context, accountPhoneNumber, endDate);
        session.userInfo.setActive(true);
        session.userInfo.setFirstName(userFirstName);
        session.userInfo.setStreet(street);
        session.userInfo.setLastName(userLastName);
        // Saved before isUserActive is evaluated below, so that check runs after the new user
        // state has been written.
        session.save();
        AppGlobals.userActive = new UserInfoFactory().isUserActive();
        Intent intent = new Intent("UpdateRegistryIcon");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // Recomputed after the broadcast; only when the user still reads as inactive is
        // NetworkHelper.getInstance() called.
        AppGlobals.userActive = new UserInfoFactory().isUserActive();
        if (!AppGlobals.userActive) {
            NetworkHelper.getInstance();
        }
    }

    private void showProgressbar() {
        // Closing the old dialog first keeps at most one on screen and avoids losing the reference
        // to a dialog that is still showing.
        if (progressMyDialog != null)
            closeProgressBar();

        progressMyDialog = new ProgressDialogHelper(mContext, R.drawable.anim_loading_progress);
        progressMyDialog.show();
    }

    private void closeProgressBar() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    /**
     * The server's message is used when it is non-null and non-empty, otherwise the fallback text
     * is used. For example, a 406 with an empty server message gives the payment_failed text
     * followed by code_error filled with "406".
     */
    private void manageError(ApiError responseError, String errorMessage, int status_code) {
        String message;
        if (responseError != null && responseError.message != null
                && !responseError.message.equals("")) {
            message = buildErrorMessage(responseError.message, status_code);
        } else {
            message = buildErrorMessage(errorMessage, status_code);
        }
        mListener.sadadPaymentResult(false, message);
    }

    private String buildErrorMessage(String errorTxt, int status_code) {
        // code_error is used as a format string that receives the status code as text and is
        // appended to the message.
        return errorTxt + (String.format(mContext.getString(R.string.code_error), String.valueOf(status_code)));
    }

    /**
     * Fires only if this object has been added as an observer to a Lifecycle, and it drops just
     * the repository subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        disposeObserver();
    }

    private void disposeObserver() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
