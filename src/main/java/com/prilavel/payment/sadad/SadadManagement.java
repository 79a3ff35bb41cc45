/*
 * Runs a Sadad payment in two web-service steps whose results reach this object through
 * ServiceCallback, told apart by client tag. The "start_sadad_webservice" result stores the post
 * path and subscribes to SadadRepository.resultPublisher. It then opens SadadEmptyActivity with
 * the token, amount, phone, terminal and merchant. When an error-free SadadResponse is published,
 * it posts JSON to the stored path under the "finish_sadad_webservice" tag. That finish result
 * registers the payment, refreshes subscription state and shows a message; a success dialog then
 * leads to the permission fragment. Errors become messages that carry the code, and the pending
 * subscription is disposed on ON_DESTROY.
 */
package com.prilavel.payment.sadad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonObject;
import com.prilavel.activity.PaymentActivity;
import com.prilavel.activity.SadadEmptyActivity;
import com.prilavel.b.PaymentSettings;
import com.prilavel.b.PaymentStateHelper;
import com.prilavel.babonnaeim.R;
import com.prilavel.general.b.LoadingDialog;
import com.prilavel.general.b.MessageDialog;
import com.prilavel.general.d.ApiError;
import com.prilavel.general.d.a.ApiClient;
import com.prilavel.general.d.a.ApiService;
import com.prilavel.general.d.a.a.ResultSubscriber;
import com.prilavel.general.d.a.a.ServiceCallback;
import com.prilavel.general.d.a.b.HttpTimeoutChecker;
import com.prilavel.general.d.a.b.TimeoutChecker;
import com.prilavel.general.f.IdentifierProvider;
import com.prilavel.l.d.PermissionFragments;
import com.prilavel.o.d.AccountInfo;
import com.prilavel.payment.d.PaymentRequest;
import com.prilavel.payment.sadad.a.SadadPaymentResult;
import com.prilavel.payment.sadad.a.SadadResponse;
import com.prilavel.payment.sadad.a.SadadStartData;
import com.prilavel.payment.sadad.b.SadadRepository;
import com.prilavel.payment.sadad.c.SadadRequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SadadManagement implements LifecycleObserver, ServiceCallback
{

    Context context;
    /**
     * Set from the start result and used later as the target of the finish POST, so it must be set
     * before a payment result is published.
     */
    String requestPath;
    /**
     * The one live subscription to the result publisher. It is replaced on each start, disposed
     * after its first result, and disposed again on destroy.
     */
    Disposable subscription;
    /**
     * The account mobile number with a leading "0" prepended, sent to SadadEmptyActivity as "tel".
     */
    public String phoneNumber;
    private LoadingDialog loadingDialog;
    /**
     * One-shot flag read and cleared by showMessage; 1 makes the next dialog open the permission
     * fragment when closed.
     */
    private int dialogState;

    public SadadManagement(Context context)
    {
        this.context = context;
    }

    @Override
    public final void handleResult(Object data, String tag, int id, String clientTag)
    {
        // Tags other than the two handled here fall through to hideLoading only.
        switch (clientTag) {

            case "start_sadad_webservice":
                SadadStartData startData = (SadadStartData) data;
                requestPath = startData.requestPath;
                AccountInfo accountInfo = AccountInfo.getInstance(context);
                phoneNumber = "0" + accountInfo.getMobileNumber();

                // Listens for the payment result published to the repository
                SadadRepository sadadRepository = SadadRepository.getInstance();
                // Disposing the earlier subscription keeps a repeated start from leaving two
                // listeners that would each post a finish request.
                if (subscription != null)
                    subscription.dispose();
                // The publisher is observed on the main thread because the consumer shows dialogs
                // and starts the loading view.
                subscription = sadadRepository
                        .resultPublisher
                        .subscribeOn(Schedulers.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer()
                                {
                                    @Override
                                    public void accept(Object result) throws Exception
                                    {
                                        SadadResponse response = (SadadResponse) result;
                                        // On error no request is sent; the user sees the Sadad
                                        // error text followed by code 900.
                                        if(!response.hasError)
                                        {
                                            SadadRequestHelper sadadRequestHelper = new SadadRequestHelper(SadadManagement.this);
                                            ApiService apiService = ApiClient.createService(ApiService.class);

                                            JsonObject object;
                                            // Published JSON is forwarded unchanged; otherwise the
                                            // body carries only resCode.
                                            if(response.hasJsonData)
                                                object = response.jsonData;
                                            else
                                            {

                                                object = new JsonObject();
                                                object.addProperty("resCode", response.resCode);
                                            }

                                            // The response is tagged "finish_sadad_webservice", so
                                            // when it reaches handleResult or handleError the
                                            // finish branch handles it.
                                            apiService.postJson(requestPath, object)
                                                    .subscribeOn(Schedulers.b())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new ResultSubscriber(sadadRequestHelper.callback , sadadRequestHelper.resultType , "finish_sadad_webservice"));

                                            // Loading is shown after the request is issued and
                                            // dismissed by hideLoading at the end of handleResult
                                            // or handleError.
                                            showLoading();
                                        }
                                        else
                                        {
                                            String message = buildErrorMessage(context.getString(R.string.sadad_payment_error), 900);
                                            showMessage(context.getString(R.string.error), message);
                                        }
                                        // Only the first published result is acted on; later ones
                                        // are ignored until the next start subscribes again.
                                        subscription.dispose();
                                    }
                                }

                        );

                // The activity is started only after the subscription exists, so a result
                // published by it is not missed.
                String tel = phoneNumber;

                Intent intent2 = new Intent(context, SadadEmptyActivity.class);
                intent2.putExtra("token", startData.token);
                intent2.putExtra("amount", startData.amount);
                intent2.putExtra("tel", tel);
                intent2.putExtra("terminal", startData.terminal);
                intent2.putExtra("merchant", startData.merchant);
                context.startActivity(intent2);

                break;
            case "finish_sadad_webservice":
                SadadPaymentResult sadadPaymentResult = (SadadPaymentResult) data;
                // Only "done" and "failed" show a dialog; any other status just hides the loading
                // view.
                if (sadadPaymentResult.status.equals("done"))
                {
                    PaymentRequest paymentRequest = new PaymentRequest(context);
                    // Records the purchase with its product code, order id and tracking code; the
                    // true flag and empty string are passed as fixed values.
                    paymentRequest.registerPayment(sadadPaymentResult.productCode, sadadPaymentResult.orderId, true, "", sadadPaymentResult.trackingCode);

                    // Subscription status is recomputed after registering; the payment state is
                    // refreshed only when it is still not active.
                    PaymentSettings.hasActiveSubscription = new IdentifierProvider().checkSubscription();

                    if (!PaymentSettings.hasActiveSubscription)
                        PaymentStateHelper.refreshState();

                    // An empty server message is replaced by the generic success text; either way
                    // the dialog leads on to the permission check.
                    if (sadadPaymentResult.message.equals("")) {
                        // dialogState is set to 1 only here. showMessage reads it for the dialog
                        // it opens and resets it, so later dialogs do not open the permission
                        // fragment.
                        dialogState = 1;
                        showMessage(context.getString(R.string.payment), context.getString(R.string.payment_success));
                    } else {
                        dialogState = 1;
                        showMessage(context.getString(R.string.payment), sadadPaymentResult.message);
                    }
                }
                else if (sadadPaymentResult.status.equals("failed"))
                {
                    // Same pattern for failure: the server message is shown if present, otherwise
                    // the generic failure text, with no follow-up fragment.
                    if (sadadPaymentResult.message.equals("")) {
                        showMessage(context.getString(R.string.error), context.getString(R.string.payment_failed));
                    } else {
                        showMessage(context.getString(R.string.error), sadadPaymentResult.message);
                    }
                }
                break;
        }

        // Runs for every tag, including unknown ones, so the loading view opened by the consumer
        // is always closed here.
        hideLoading();
    }

    @Override
    public final void handleError(ApiError error, String tag, int id, String clientTag)
    {
        switch (clientTag) {
            case "start_sadad_webservice":
                // 424 has its own start-failure text. Otherwise the HTTP-timeout check is tried
                // before the general timeout check, and anything else gets the unexpected-error
                // text.
                if(id == 424)
                    showApiError(error, context.getString(R.string.startSadadError), id);
                else if (HttpTimeoutChecker.isHttpTimeout(id))
                    showApiError(error, context.getString(R.string.error_timeout_http), id);
                else if (TimeoutChecker.isTimeout(id))
                    showApiError(error, context.getString(R.string.timeout), id);
                else
                    showApiError(error, context.getString(R.string.error_un_expected), id);
                break;
            case "finish_sadad_webservice":
                // For the finish call, 406 is reported as a failed payment; the remaining codes
                // use the same order as the start branch.
                if (id == 406)
                    showApiError(error, context.getString(R.string.payment_failed), id);
                else if (HttpTimeoutChecker.isHttpTimeout(id))
                    showApiError(error, context.getString(R.string.error_timeout_http), id);
                else if (TimeoutChecker.isTimeout(id))
                    showApiError(error, context.getString(R.string.timeout), id);
                else
                    showApiError(error, context.getString(R.string.error_un_expected), id);
                break;
        }

        hideLoading();
    }


    /**
     * Any existing loading dialog is dismissed first, so at most one is held.
     */
    public final void showLoading()
    {
        if (loadingDialog != null)
            hideLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.showDialog();
    }

    private void hideLoading()
    {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
    }

    private void showMessage(String title, String message)
    {
        // The flag is copied into state and cleared at once. Only this dialog acts on it, and
        // later messages, such as errors, do not open the permission fragment.
        final int state = dialogState;
        dialogState = 0;
        MessageDialog messageDialog = new MessageDialog(context);
        // Confirm and cancel behave the same, so the permission fragment opens however a success
        // dialog is closed.
        messageDialog.setDialogListener(new MessageDialog.DialogCallback()
        {
            @Override
            public final void onConfirm(boolean isApply)
            {
                // dialogState 1: payment succeeded, continue to the permission check
                if (state == 1)
                {
                    Fragment fragment = PermissionFragments.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("check_permission_key", true);
                    fragment.setArguments(bundle);
                    ((PaymentActivity) context).switchFragment(fragment, "");
                }
            }

            @Override
            public final void onCancel()
            {
                if (state == 1)
                {
                    Fragment fragment = PermissionFragments.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("check_permission_key", true);
                    fragment.setArguments(bundle);
                    ((PaymentActivity) context).switchFragment(fragment, "");
                }
            }
        }, 1);
        messageDialog.setTitleAndMessage(title, message);
        // The dialog cannot be dismissed by tapping outside it, so the user must take one of the
        // two callbacks.
        messageDialog.cancelable = false;
        messageDialog.show();
    }

    private void showApiError(ApiError error, String errorMessage, int code)
    {
        String message;
        // A non-empty server message takes priority over the local fallback text.
        if (error != null && error.message != null && !error.message.equals("")) {
            message = buildErrorMessage(error.message, code);
        } else {
            message = buildErrorMessage(errorMessage, code);
        }

        showMessage(context.getString(R.string.error), message);
    }

    private String buildErrorMessage(String error, int code)
    {
        String message;

        // Appends the localized code_error text formatted with the code, e.g. code 406 gives the
        // message followed by that text with "406" filled in.
        message = error + String.format(context.getString(R.string.code_error), String.valueOf(code));

        return message;
    }

    /**
     * Runs when a lifecycle this object observes is destroyed; it drops a pending result
     * subscription so the consumer cannot fire afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy()
    {
        if (subscription != null)
            subscription.dispose();
    }
}
