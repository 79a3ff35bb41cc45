/*
 * Base class for Sadad payments; subclasses send the start and finish requests. A start success
 * records the payment id and phone, subscribes to ValueDispatcher, then launches
 * SadadEmptyActivity. That activity's result comes back through the subscription, then either
 * calls the subclass's finish request or reports a forced failure. After one result the
 * subscription is disposed. Request outcomes return through onSuccess and onError, routed by tag,
 * and each closes the progress dialog.
 */
package com.prilavel.payment.pay.util.sadad;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import api.ApiResponseCallback;

import app.data.ValueDispatcher;
import app.dialog.LoadingDialog;
import app.prefs.AppPreferences;
import app.remote.SyncSettings;

import com.prilavel.general.network.APIError;
import com.prilavel.payment.pay.util.sadad.model.StartSadadResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import status.CustomTabsCache;

import com.prilavel.babonnaeim.R;
public abstract class SadadManagement
        implements ApiResponseCallback,
        LifecycleObserver {

    /**
     * The tag values onSuccess and onError switch on; requests must be sent with one of these
     * tags.
     */
    public static final String START_SADAD_WEBSERVIC = "start_sadad_webservice";

    public static final String FINISH_SADAD_PAYMENT = "finish_sadad_webservice";

    /**
     * Status strings subclasses compare, without regard to case, against finish responses.
     */
    public static final String DONE = "done";

    public static final String FAILED = "failed";

    protected final Context mContext;

    protected SadadPaymentListener mListener = null;

    /**
     * Subscription to the dispatcher. It is created by observeSadadPayment and disposed after the
     * first result or on destroy.
     */
    protected Disposable disposable;

    protected LoadingDialog progressMyDialog;

    /**
     * Set from the start response and passed back to callFinishSadadPayment when the SDK result
     * arrives.
     */
    protected String paymentId;

    protected String phone;

    public SadadManagement(Context context) {
        mContext = context;
    }

    // Entry point used by the payment result consumer.
    public static void dispatchSadadResult(SadadManagement management, SyncSettings data) {
        try {
            management.handleSadadResult(data);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private void handleSadadResult(SyncSettings data)
            throws Exception {
        String errorMessage;
        // A normal SDK result moves on to the finish request. A forced one reports failure with
        // code 900 and never contacts the server.
        if (!data.forced) {
            callFinishSadadPayment(paymentId, data);
        }
        else {
            errorMessage = buildErrorMessage(mContext.getString(R.string.payment_not_completed), 900);
            mListener.sadadPaymentResult(false, errorMessage, "");
        }
        // Disposing after one result means later emissions are ignored. observeSadadPayment must
        // run again for each new payment.
        disposable.dispose();
    }

    private String buildErrorMessage(String message, int statusCode) {
        // Appends the error code format, filled with the code as text, to the message. For
        // example, a message and code 406 become the message followed by the formatted "406".
        return new StringBuilder(message).append(String.format(mContext.getString(R.string.error_code_format), String.valueOf(statusCode))).toString();
    }

    private void closeProgressBar() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    private void disposeObserver() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void goToSadadPayment(StartSadadResponse sadadResponse, String phone) {
        Intent intent = new Intent(mContext, SadadEmptyActivity.class);
        intent.putExtra(SadadEmptyActivity.TOKEN, sadadResponse.getToken());
        intent.putExtra(SadadEmptyActivity.AMOUNT, sadadResponse.getAmount());
        intent.putExtra(SadadEmptyActivity.TEL, phone);
        intent.putExtra(SadadEmptyActivity.TERMINAL, sadadResponse.getTerminalId());
        intent.putExtra(SadadEmptyActivity.MERCHANT, sadadResponse.getMerchantId());
        mContext.startActivity(intent);
    }

    private void manageError(APIError apiError, String message, int statusCode) {
        // The server's message wins unless the error is null or its message is null or empty. Then
        // the local fallback text is used; the code is appended in both cases.
        String error = (apiError == null
                || apiError.getMessage() == null
                || apiError.getMessage().equals(""))
                ? buildErrorMessage(message, statusCode)
                : buildErrorMessage(apiError.getMessage(), statusCode);
        mListener.sadadPaymentResult(false, error, "");
    }

    private void manageFinishResponseError(APIError apiError, int statusCode) {
        // The 406 check comes first; other codes fall through to the two helper checks, then to
        // the generic text.
        if (statusCode == 406) {
            manageError(apiError, mContext.getString(R.string.payment_failed), statusCode);
        }
        else if (CustomTabsCache.matchesStatusCode(statusCode)) {
            manageError(apiError, mContext.getString(R.string.error_timeout_http), statusCode);
        }
        else if (okio.UiHelpers.isTimeoutCode(statusCode)) {
            manageError(apiError, mContext.getString(R.string.error_timeout), statusCode);
        }
        else {
            manageError(apiError, mContext.getString(R.string.error_un_expected), statusCode);
        }
    }

    private void manageStartSadadError(APIError errorData, int statusCode) {
        // Same ladder as the finish errors, except that 424 maps to the start-failed text.
        if (statusCode == 424) {
            manageError(errorData, mContext.getString(R.string.payment_start_failed), statusCode);
        }
        else if (CustomTabsCache.matchesStatusCode(statusCode)) {
            manageError(errorData, mContext.getString(R.string.error_timeout_http), statusCode);
        }
        else if (okio.UiHelpers.isTimeoutCode(statusCode)) {
            manageError(errorData, mContext.getString(R.string.error_timeout), statusCode);
        }
        else {
            manageError(errorData, mContext.getString(R.string.error_un_expected), statusCode);
        }
    }

    private void manageStartSadadPayment(StartSadadResponse sadadResponse) {
        paymentId = sadadResponse.getPaymentId();
        // A "0" plus the stored mobile replaces any phone that startPayment set.
        phone = "0" + AppPreferences.getInstance(mContext).getMobile();
        // The subscription must exist before the SDK activity opens, because a PublishSubject does
        // not replay a value emitted before someone subscribes.
        observeSadadPayment();
        goToSadadPayment(sadadResponse, phone);
    }

    private void observeSadadPayment() {
        ValueDispatcher dispatcher = ValueDispatcher.getInstance();
        // Results are delivered on the main thread, where the listener and the dialog calls in
        // handleSadadResult run.
        Observable<Object> stream = ((PublishSubject<Object>) dispatcher.delegate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        disposable = stream.subscribe(value -> dispatchSadadResult(this, (SyncSettings) value));
    }

    /**
     * Runs only when this object is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        disposeObserver();
    }

    public void manageFailedPayment(String message, String url) {
        // An empty message falls back to the generic payment-failed text.
        String errorMessage = message.equals("") ? mContext.getString(R.string.payment_failed) : message;
        mListener.sadadPaymentResult(false, errorMessage, url);
    }

    @Override
    public void onError(APIError error, String errorMessage, int statusCode, String tag) {
        // Tags other than the two constants are ignored, but the progress dialog is still closed.
        switch (tag) {

            case FINISH_SADAD_PAYMENT:
                manageFinishResponseError(error, statusCode);
                break;

            case START_SADAD_WEBSERVIC:
                manageStartSadadError(error, statusCode);
                break;
        }
        closeProgressBar();
    }

    @Override
    public void onSuccess(Object data, String message, int statusCode, String tag) {
        switch (tag) {

            case FINISH_SADAD_PAYMENT:
                manageFinishSadadPayment(data);
                break;

            case START_SADAD_WEBSERVIC:
                manageStartSadadPayment((StartSadadResponse) data);
                break;
        }
        closeProgressBar();
    }

    public void showProgressbar() {
        // Any open dialog is dismissed first, so at most one loading dialog is tracked.
        if (progressMyDialog != null) {
            closeProgressBar();
        }
        progressMyDialog = new LoadingDialog(mContext);
        progressMyDialog.show();
    }

    public abstract void manageFinishSadadPayment(Object obj);

    public abstract void callFinishSadadPayment(String str, SyncSettings syncSettings);

    public abstract void startPayment(SadadPaymentListener sadadPaymentListener, String str, String str2);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
