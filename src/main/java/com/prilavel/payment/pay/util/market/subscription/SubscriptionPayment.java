/*
 * Drives a market in-app purchase for an Activity, from the billing connection through to server
 * confirmation. startMarketPayment saves the purchase, the consume flag and the purpose, then
 * connects the billing client and queries purchases; later steps check inventory, launch the
 * purchase flow, consume, and send the purchase to the server as a finish or consume request.
 * Server replies come back through manageResponseConfirmPayment and the error handlers, which
 * store activation and then show a dialog or open the payment status page, finishing the Activity.
 * Most network steps check connectivity first and, when offline, record themselves in
 * activationProcessFailed so that retry can repeat them.
 */
package com.prilavel.payment.pay.util.market.subscription;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.prilavel.general.network.APIError;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.pay.data.model.ConfirmPaymentResponse;
import com.prilavel.payment.pay.data.model.ConsumePaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentResponse;
import com.prilavel.payment.pay.data.remote.MarketPaymentApi;
import com.prilavel.payment.pay.util.gift.GiftPaymentFlowHandler;
import com.prilavel.payment.pay.util.gift.LifecycleCallback;
import com.prilavel.payment.pay.util.gift.PurchaseCallback;

import java.util.Arrays;

import app.activation.ActivationManager;
import api.PaymentConfirmSubscriber;
import app.payment.MarketBillingClient;
import app.dialog.BehaviorDialog;
import app.dialog.LoadingDialog;
import app.model.ShareItem;
import app.reminder2.LicenseUtils;
import app.listeners.EventDispatcher;
import model.PurchaseModel;
import app.navigation3.DeepLinkTarget;
import payment.MarketPayment;
import app.prefs.AppPreferences;
import payment2.ProductInfoFetcher;
import billing.Purchase;
import purchase.PurchaseType;
import app.payment.flow.SubscriptionRepository;
import app.session.SessionTracker;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.factory.StringHelper;
import views.NotificationContent;

public final class SubscriptionPayment implements LifecycleObserver {
    /**
     * These constants name the dialogType values that the methods below pass as literals: 5 in
     * manageError, 6 in manageErrorWithMessage, 3 in manageNotRegisterPaymentResponse and 1 in
     * manageActivationResponse.
     */
    private static final int ERROR_TYPE = 5;
    private static final int FINISH_PAYMENT_ERROR = 6;
    private static final int NO_STATUS_TYPE = 3;
    private static final int SHOW_MESSAGE_ACTIVATION_TYPE = 1;
    public static final SubscriptionCompanion Companion = new SubscriptionCompanion();
    private final Activity activity;
    /**
     * Holds the step that retry repeats. It starts as NONE and is set when a step finds no
     * connection or a confirm reply fails; nothing in this class sets it back to NONE.
     */
    public PaymentStep activationProcessFailed;
    private int dialogType;
    /**
     * This class only reads it, in retry, which passes it on to callConsumePayment for a
     * CONSUME_PAYMENT retry.
     */
    public boolean isConsumeSuccessful;
    /**
     * When false, manageResponseConfirmPayment ignores every server reply.
     */
    private final boolean isActive;
    /**
     * isConsumed, paymentPurpose and purchases are saved by startMarketPayment, and retry and the
     * two server requests read them back later.
     */
    private boolean isConsumed;
    private final SubscriptionListener listener;
    private final MarketPayment marketPayment;
    private String paymentPurpose;
    public Purchase purchases;
    /**
     * Holds at most the latest loading dialog, because showProgressbar dismisses the old one
     * before replacing it.
     */
    private LoadingDialog progressMyDialog;
    public SubscriptionRepository subscriptionInfoRepositoryImpl;
    /**
     * Set from the url of each finish or confirm reply handled here, whether or not
     * openPaymentStatus is then called.
     */
    public String webViewUrl;

    public SubscriptionPayment(Activity activity, MarketPayment marketPayment, boolean isActive, SubscriptionListener listener) {
        this.activity = activity;
        this.marketPayment = marketPayment;
        this.isActive = isActive;
        this.listener = listener;
        this.activationProcessFailed = PaymentStep.NONE;
    }

    /**
     * Static entry point for the UI-thread lambda in manageAlert; it shows an information dialog
     * of the given type.
     */
    public static void showAlert(SubscriptionPayment subscriptionPayment, int dialogType, String message) {
        manageAlert$lambda$0(subscriptionPayment, dialogType, message);
    }

    private final void activeUser(ConfirmPaymentResponse confirmPaymentResponse) {
        // Saves the reply's register id, equation, expiry, product id and user id, with both flag
        // arguments set to false.
        new ActivationManager(this.activity).storeActivation(confirmPaymentResponse.getRegisterId(), confirmPaymentResponse.getEquation(),
                confirmPaymentResponse.getExpireDate(), false, confirmPaymentResponse.getProductId(),
                confirmPaymentResponse.getUserId(), false);
        // AppSettings.enabled is refreshed from LicenseUtils after storing, so a later
        // callConsumePayment with a blank purpose sees the new value.
        AppSettings.enabled = LicenseUtils.isConfigured();
        if (!AppSettings.enabled) {
            StorageHelper.getInstance();
        }
    }

    private final String buildErrorMessage(String message, int code) {
        // Appends the code_error text, formatted with the code as a string, to the message: code
        // 404 gives the message followed by code_error filled with 404.
        String string = this.activity.getString(R.string.code_error);
        return StringHelper.concatTwo(message, String.format(string, Arrays.copyOf(new Object[]{String.valueOf(code)}, 1)));
    }

    public final void closeProgressBar() {
        // The field is not cleared after dismiss, so a second call dismisses the same dialog
        // again.
        if (this.progressMyDialog != null) {
            this.progressMyDialog.dismiss();
        }
    }

    /**
     * The consume result goes to a GiftPaymentFlowHandler that holds this instance and the
     * purchase.
     */
    public final void consumePurchase(Purchase purchase) {
        ((MarketBillingClient) this.marketPayment).consume(new GiftPaymentFlowHandler(1, this, purchase), purchase);
    }

    public final void finishPage() {
        this.activity.finish();
    }

    private final void manageAlert(int dialogType, String message) {
        // Posts to the UI thread so this may be called from any thread; the dialog title is always
        // information_str.
        this.activity.runOnUiThread(() -> showAlert(this, dialogType, message));
    }

    private static final void manageAlert$lambda$0(SubscriptionPayment subscriptionPayment, int dialogType, String message) {
        String string = subscriptionPayment.activity.getString(R.string.information_str);
        subscriptionPayment.showConfirmDialog(dialogType, string, message);
    }

    private final void showConfirmDialog(int dialogType, String title, String message) {
        // The type is stored in the field before the dialog shows; the dialog itself is built the
        // same way for every type.
        this.dialogType = dialogType;
        showConfirmDialog(title, message);
    }

    final void showProgressbar() {
        // Dismisses any previous dialog first, so the field never loses track of one still on
        // screen.
        closeProgressBar();
        this.progressMyDialog = new LoadingDialog(this.activity);
        this.progressMyDialog.show();
    }

    /**
     * Runs on ON_DESTROY through the lifecycle adapter and disconnects the billing client.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        ((MarketBillingClient) this.marketPayment).disconnect();
    }

    public final void manageErrorWithMessage(FinishPaymentResponse finishPaymentResponse) {
        // A null reply is ignored; otherwise a non-empty message shows alert type 6, and an empty
        // one opens the status page.
        if (finishPaymentResponse != null) {
            this.webViewUrl = finishPaymentResponse.getUrl();
            if (finishPaymentResponse.getMessage().length() > 0) {
                manageAlert(6, finishPaymentResponse.getMessage());
            } else {
                openPaymentStatus(finishPaymentResponse.getUrl());
            }
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final SubscriptionListener getListener() {
        return this.listener;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    // Repeats the step recorded as failed in activationProcessFailed.
    public final void retry() {
        PaymentStep paymentStep = this.activationProcessFailed;
        // Every case except NONE first hides the listener's message. FINISH_PAYMENT, CONSUME and
        // CONSUME_PAYMENT need purchases to be non-null, or checkNotNull throws; START_MARKET
        // passes the saved fields as they are, nulls included.
        switch (paymentStep) {
            case FINISH_PAYMENT:
                ((NotificationContent) this.listener).hideMessage();
                Purchase purchase = this.purchases;
                kotlin.jvm.internal.Intrinsics.checkNotNull(purchase);
                callSuccessfulFinishPayment(purchase);
                return;
            case CONSUME:
                ((NotificationContent) this.listener).hideMessage();
                Purchase purchase2 = this.purchases;
                kotlin.jvm.internal.Intrinsics.checkNotNull(purchase2);
                consumePurchase(purchase2);
                return;
            case CONSUME_PAYMENT:
                ((NotificationContent) this.listener).hideMessage();
                Purchase purchase3 = this.purchases;
                kotlin.jvm.internal.Intrinsics.checkNotNull(purchase3);
                callConsumePayment(purchase3, this.isConsumeSuccessful);
                return;
            case START_MARKET:
                ((NotificationContent) this.listener).hideMessage();
                startMarketPayment(this.purchases, this.isConsumed, this.paymentPurpose);
                return;
            case INVENTORY_MARKET:
                ((NotificationContent) this.listener).hideMessage();
                checkInventory();
                return;
            case LAUNCH_MARKET:
                ((NotificationContent) this.listener).hideMessage();
                launchPurchase();
                return;
            default:
                return;
        }
    }

    private final void showConfirmDialog(String title, String message) {
        BehaviorDialog behaviorDialog = new BehaviorDialog(this.activity);
        behaviorDialog.setContent(title, message);
        // The dialog is cancelable, also by a touch outside it, and its listener is an
        // EventDispatcher built around this instance.
        behaviorDialog.listener = new EventDispatcher(6, this);
        behaviorDialog.mode = 0;
        behaviorDialog.cancelable = true;
        behaviorDialog.cancelOnTouchOutside = true;
        behaviorDialog.show2();
    }

    public final void callConsumePayment(Purchase purchase, boolean isConsumeSuccessful) {
        // When offline, the step is recorded as CONSUME_PAYMENT so retry can resend it, and no
        // request is built.
        if (!f5.NetworkUtils.isConnected(this.activity)) {
            closeProgressBar();
            this.activationProcessFailed = PaymentStep.CONSUME_PAYMENT;
            ((NotificationContent) this.listener).showNoConnection();
            return;
        }
        ((NotificationContent) this.listener).showLoading();
        // The empty-string defaults are replaced by the purchase's fields. A null purchase
        // discards the model, so no request is sent and the loading state shown above stays.
        PurchaseModel purchaseModel = new PurchaseModel();
        purchaseModel.orderId = "";
        purchaseModel.productId = "";
        purchaseModel.signature = "";
        purchaseModel.time = "";
        purchaseModel.token = "";
        purchaseModel.payload = "";
        purchaseModel.packageName = "";
        purchaseModel.itemType = "";
        if (purchase == null) {
            purchaseModel = null;
        } else {
            purchaseModel.orderId = purchase.orderId;
            purchaseModel.productId = purchase.productId;
            purchaseModel.signature = purchase.signature;
            // purchaseTime is a long and becomes its decimal string, so 42 gives "42".
            purchaseModel.time = Long.toString(purchase.purchaseTime);
            purchaseModel.token = purchase.token;
            purchaseModel.purchaseState = purchase.purchaseState;
            purchaseModel.payload = purchase.payload;
            purchaseModel.packageName = purchase.packageName;
            purchaseModel.itemType = purchase.itemType;
        }
        if (purchaseModel != null) {
            SubscriptionPaymentResponseHandler responseHandler = new SubscriptionPaymentResponseHandler(isConsumeSuccessful, this, 0);
            String paymentPurpose = this.paymentPurpose;
            String orderId = purchaseModel.orderId;
            String productId = purchaseModel.productId;
            int purchaseState = purchaseModel.purchaseState;
            String signature = purchaseModel.signature;
            String purchaseTime = purchaseModel.time;
            String purchaseToken = purchaseModel.token;
            String packageName = (String) purchaseModel.packageName;
            String itemType = (String) purchaseModel.itemType;
            String payload = (String) purchaseModel.payload;
            // Arguments are positional: time, token, signature, payload, itemType, originalJson.
            ConsumePaymentRequestModel consumePaymentRequestModel = new ConsumePaymentRequestModel(isConsumeSuccessful, orderId, productId, Integer.valueOf(purchaseState), purchaseTime, purchaseToken, signature, payload, itemType, purchase.originalJson);
            // Reserve purchases go to their own endpoint; without a purpose the app setting decides.
            boolean areEqual = (paymentPurpose == null || kotlin.text.StringsKt.isBlank(paymentPurpose)) ? !AppSettings.enabled : kotlin.jvm.internal.Intrinsics.areEqual(paymentPurpose, PurchaseType.RESERVE.getValue());
            // Example: a null purpose with AppSettings.enabled false gives true and uses the
            // reserve endpoint, while a non-blank purpose other than RESERVE's value gives false
            // and uses consumePayment. Both calls run on the io scheduler and deliver on the main
            // thread to a subscriber tagged CONSUME_PAYMENT_FRAGMENT.
            if (!areEqual) {
                ((MarketPaymentApi) com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client").buildService(MarketPaymentApi.class)).consumePayment(consumePaymentRequestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(responseHandler, "CONSUME_PAYMENT_FRAGMENT"));
            } else {
                ((MarketPaymentApi) com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client").buildService(MarketPaymentApi.class)).consumeReservePayment(consumePaymentRequestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(responseHandler, "CONSUME_PAYMENT_FRAGMENT"));
            }
        }
    }

    public final void callFinishPaymentByPurchasePayloadStatus(Purchase purchase) {
        String str = purchase.payload;
        // The "null" comparison comes first and is null-safe, and the null check comes before
        // equals, so a missing payload never throws. A payload that is null, "null", blank or
        // "inapp" needs product info first; any other payload finishes the payment at once.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "null") || str == null || kotlin.text.StringsKt.isBlank(str) || purchase.payload.equals("inapp")) {
            callGetProductInfo(purchase);
        } else {
            callSuccessfulFinishPayment(purchase);
        }
    }

    private final void callGetProductInfo(Purchase purchase) {
        // The lookup result goes to a GiftPaymentFlowHandler that holds this instance and the
        // purchase; the product ids are copied into a new ArrayList.
        ProductInfoFetcher productInfoFetcher = new ProductInfoFetcher();
        productInfoFetcher.listener = new GiftPaymentFlowHandler(1, this, purchase);
        productInfoFetcher.fetchProductInfo(new java.util.ArrayList<>(purchase.getProductIds()));
    }

    public final void callSuccessfulFinishPayment(Purchase purchase) {
        // Offline handling matches callConsumePayment, but the step is recorded as FINISH_PAYMENT.
        if (!f5.NetworkUtils.isConnected(this.activity)) {
            closeProgressBar();
            this.activationProcessFailed = PaymentStep.FINISH_PAYMENT;
            ((NotificationContent) this.listener).showNoConnection();
            return;
        }
        ((NotificationContent) this.listener).showLoading();
        PurchaseModel purchaseModel = new PurchaseModel();
        purchaseModel.orderId = "";
        purchaseModel.productId = "";
        purchaseModel.signature = "";
        purchaseModel.time = "";
        purchaseModel.token = "";
        purchaseModel.payload = "";
        purchaseModel.packageName = "";
        purchaseModel.itemType = "";
        if (purchase == null) {
            purchaseModel = null;
        } else {
            purchaseModel.orderId = purchase.orderId;
            purchaseModel.productId = purchase.productId;
            purchaseModel.signature = purchase.signature;
            purchaseModel.time = Long.toString(purchase.purchaseTime);
            purchaseModel.token = purchase.token;
            purchaseModel.purchaseState = purchase.purchaseState;
            purchaseModel.payload = purchase.payload;
            purchaseModel.packageName = purchase.packageName;
            purchaseModel.itemType = purchase.itemType;
        }
        if (purchaseModel != null) {
            PaymentConfirmSubscriber paymentConfirmSubscriber = new PaymentConfirmSubscriber(new GiftPaymentFlowHandler(1, this, purchase));
            String paymentPurpose = this.paymentPurpose;
            String orderId = purchaseModel.orderId;
            String productId = purchaseModel.productId;
            int purchaseState = purchaseModel.purchaseState;
            String signature = purchaseModel.signature;
            String purchaseTime = purchaseModel.time;
            String purchaseToken = purchaseModel.token;
            String payload = (String) purchaseModel.payload;
            String packageName = (String) purchaseModel.packageName;
            String itemType = (String) purchaseModel.itemType;
            // The subscriber gets the saved purpose, and the request's first argument is true,
            // whereas manageFailedPayment sends false.
            paymentConfirmSubscriber.paymentPurpose = paymentPurpose;
            // Positional again: payload sits before the null error message, then itemType and
            // originalJson.
            paymentConfirmSubscriber.confirmPayment(new FinishPaymentRequestModel(true, orderId, productId, Integer.valueOf(purchaseState), purchaseTime, purchaseToken, signature, payload, null, itemType, purchase.originalJson));
        }
    }

    final void changeVersionType() {
        // Only version types 5 and 7 are reset; any other type is left unchanged.
        if (AppSettings.getVersionType() == 5 || AppSettings.getVersionType() == 7) {
            AppPreferences.getInstance(this.activity).resetVersionType();
        }
    }

    final void checkInventory() {
        // When online it shows the progress dialog and sends the inventory result to a
        // PurchaseCallback that holds this instance; when offline it records INVENTORY_MARKET.
        if (f5.NetworkUtils.isConnected(this.activity)) {
            showProgressbar();
            ((MarketBillingClient) this.marketPayment).queryInventory(new PurchaseCallback(2, this));
        } else {
            closeProgressBar();
            this.activationProcessFailed = PaymentStep.INVENTORY_MARKET;
            ((NotificationContent) this.listener).showNoConnection();
        }
    }

    public final void launchPurchase() {
        // When offline it records LAUNCH_MARKET for retry; when online the purchase flow result
        // goes to a LifecycleCallback that holds this instance.
        if (!f5.NetworkUtils.isConnected(this.activity)) {
            closeProgressBar();
            this.activationProcessFailed = PaymentStep.LAUNCH_MARKET;
            ((NotificationContent) this.listener).showNoConnection();
            return;
        }
        showProgressbar();
        ((MarketBillingClient) this.marketPayment).launchPurchaseFlow(new LifecycleCallback(this, 1));
    }

    private final void manageActivationResponse(ConfirmPaymentResponse confirmPaymentResponse) {
        // Activation is stored before the url or the message is looked at.
        activeUser(confirmPaymentResponse);
        this.webViewUrl = confirmPaymentResponse.getUrl();
        // A null or empty message opens the status page. Otherwise a dialog titled with the active
        // string is shown directly rather than through manageAlert, so it runs on the caller's
        // thread.
        if (confirmPaymentResponse.getMessage() == null || confirmPaymentResponse.getMessage().length() == 0) {
            openPaymentStatus(confirmPaymentResponse.getUrl());
            return;
        }
        String string = this.activity.getString(R.string.active);
        String message = confirmPaymentResponse.getMessage();
        showConfirmDialog(1, string, message);
    }

    /**
     * With isConsumeSuccessful true the progress dialog stays open for the server call. Offline,
     * the page closes without reporting the failure. productId, payload and errorMessage fill the
     * third, eighth and ninth constructor slots.
     */
    public final void manageFailedPayment(boolean isConsumeSuccessful, String errorMessage, String productId, String payload) {
        // Unlike the other network steps it records no activationProcessFailed, so retry cannot
        // repeat it.
        if (!isConsumeSuccessful) {
            closeProgressBar();
        }
        if (!f5.NetworkUtils.isConnected(this.activity)) {
            closeProgressBar();
            finishPage();
        } else {
            PaymentConfirmSubscriber paymentConfirmSubscriber = new PaymentConfirmSubscriber(new SubscriptionPaymentResponseHandler(isConsumeSuccessful, this, 1));
            paymentConfirmSubscriber.paymentPurpose = this.paymentPurpose;
            // The first argument is false, and every slot other than the three named above is
            // null.
            paymentConfirmSubscriber.confirmPayment(new FinishPaymentRequestModel(false, null, productId, null, null, null, null, payload, errorMessage, null, null));
        }
    }

    private final void manageNotRegisterPaymentResponse(ConfirmPaymentResponse confirmPaymentResponse) {
        this.webViewUrl = confirmPaymentResponse.getUrl();
        // This mirrors the activation reply but stores no activation, and the message goes through
        // manageAlert as type 3, which switches to the UI thread.
        if (confirmPaymentResponse.getMessage() == null || confirmPaymentResponse.getMessage().length() == 0) {
            openPaymentStatus(confirmPaymentResponse.getUrl());
        } else {
            String message = confirmPaymentResponse.getMessage();
            manageAlert(3, message);
        }
    }

    final void manageError(APIError aPIError) {
        CharSequence message;
        String errorMessage;
        // Example: a null error or an empty message shows error_in_payment with code -1, while the
        // message "timeout" with code 500 shows that message with code_error filled with 500. Both
        // use dialog type 5 and the error title.
        if (aPIError != null) {
            message = aPIError.getMessage();
        } else {
            message = null;
        }
        if (message == null || message.length() == 0) {
            Activity activity = this.activity;
            String defaultMessage = activity.getString(R.string.error_in_payment);
            String fullMessage = buildErrorMessage(defaultMessage, -1);
            String title = activity.getString(R.string.error);
            showConfirmDialog(5, title, fullMessage);
            return;
        }
        if (aPIError == null) {
            errorMessage = null;
        } else {
            errorMessage = aPIError.getMessage();
        }
        // This point is reached only with a non-empty message, so aPIError is non-null here and
        // checkNotNull passes.
        kotlin.jvm.internal.Intrinsics.checkNotNull(errorMessage);
        String fullMessage = buildErrorMessage(errorMessage, aPIError.code);
        String title = this.activity.getString(R.string.error);
        showConfirmDialog(5, title, fullMessage);
    }

    final void manageResponseConfirmPayment(ConfirmPaymentResponse confirmPaymentResponse, int responseCode) {
        // An inactive instance drops the reply without closing the progress dialog.
        if (!this.isActive) {
            return;
        }
        try {
            if (confirmPaymentResponse != null) {
                String status = confirmPaymentResponse.getStatus();
                // DONE stores activation, FAILED and SUSPEND only show the reply, and any other
                // status does nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(status, ConfirmResultStatus.DONE.getValue())) {
                    manageActivationResponse(confirmPaymentResponse);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, ConfirmResultStatus.FAILED.getValue()) || kotlin.jvm.internal.Intrinsics.areEqual(status, ConfirmResultStatus.SUSPEND.getValue())) {
                    manageNotRegisterPaymentResponse(confirmPaymentResponse);
                }
            } else {
                // A null reply records CONSUME_PAYMENT so that retry resends the consume request,
                // and the listener shows the response code.
                this.activationProcessFailed = PaymentStep.CONSUME_PAYMENT;
                ((NotificationContent) this.listener).showErrorCode(responseCode);
            }
        } catch (Exception e) {
            // Any exception while handling the reply, including one from activation storage or
            // from a dialog, gets the same recovery after the progress dialog closes.
            closeProgressBar();
            this.activationProcessFailed = PaymentStep.CONSUME_PAYMENT;
            ((NotificationContent) this.listener).showErrorCode(responseCode);
            e.printStackTrace();
        }
    }

    public final void openPaymentStatus(String url) {
        // A non-null url, even an empty one, logs a finisWebView event and opens PaymentActivity
        // on the web view page with the url and the FACTOR target; in either case the current
        // Activity finishes.
        if (url != null) {
            SessionTracker.getInstance().submit(new ShareItem("", "finisWebView", "finisWebView"));
            Intent intent = new Intent(this.activity, PaymentActivity.class);
            intent.putExtra("url_target_key", DeepLinkTarget.FACTOR);
            intent.putExtra("url", url);
            intent.putExtra("keyFragment", "web_view_page");
            this.activity.startActivity(intent);
            finishPage();
            return;
        }
        finishPage();
    }

    public final void startMarketPayment(Purchase purchase, boolean isConsumed, String paymentPurpose) {
        // The arguments are saved before the connectivity check, so a START_MARKET retry reuses
        // them.
        this.purchases = purchase;
        this.isConsumed = isConsumed;
        this.paymentPurpose = paymentPurpose;
        if (f5.NetworkUtils.isConnected(this.activity)) {
            ((MarketBillingClient) this.marketPayment).connect();
            ((MarketBillingClient) this.marketPayment).queryPurchases(new SubscriptionPaymentCallback(this, purchase));
            return;
        }
        closeProgressBar();
        this.activationProcessFailed = PaymentStep.START_MARKET;
        ((NotificationContent) this.listener).showNoConnection();
    }
}
