/*
 * Runs the gift purchase flow for one Activity. It checks the market for an existing purchase and
 * launches a new one when none is found. It then reports the purchase to the gift backend through
 * finishPayment or consumePayment, and turns the response into a dialog, a web page or a closed
 * screen. Before each network step it tests connectivity; when offline it records that step in
 * activationProcessFailed and asks the views to show an internet error, so retry() can rerun
 * exactly that step. Backend calls run on Rx's IO scheduler and deliver results on the main thread
 * to handler objects that call back into this class.
 */
package com.prilavel.payment.pay.util.gift;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import api.PaymentConfirmSubscriber;
import app.dialog.BehaviorDialog;
import app.dialog.LoadingDialog;
import app.factory.StringHelper;
import app.listeners.EventDispatcher;
import app.model.ShareItem;
import app.navigation3.DeepLinkTarget;
import app.payment.MarketBillingClient;
import app.session.SessionTracker;
import billing.Purchase;
import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.babonnaeim.R;
import com.prilavel.general.network.APIError;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.payment.pay.data.model.ConsumePaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentRequestModel;
import com.prilavel.payment.pay.data.model.FinishPaymentResponse;
import com.prilavel.payment.pay.data.model.gift.ConfirmGiftMarketResponse;
import com.prilavel.payment.pay.data.remote.GiftApi;
import com.prilavel.payment.pay.ui.gift.GiftPaymentFragment;
import com.prilavel.payment.pay.ui.gift.GiftPaymentViews;
import com.prilavel.payment.pay.util.market.subscription.ConfirmResultStatus;
import app.core.AppSettings;
import payment.MarketPayment;
import model.PurchaseModel;
import payment.purchase.PaymentDeepLinkHandler;
import payment2.ProductInfoFetcher;
import app.prefs.AppPreferences;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class GiftPayment implements LifecycleObserver {

    private static final int SHOW_MESSAGE_ACTIVATION_TYPE = 1;
    private static final int ERROR_TYPE = 5;
    private static final int FINISH_PAYMENT_ERROR = 5;
    public static final GiftPaymentCompanion Companion = new GiftPaymentCompanion();

    private final Activity activity;
    private final MarketPayment marketPayment;
    private final boolean isActive;
    private final GiftPaymentListener listener;
    /**
     * Loading dialog currently shown, if any. showProgressbar replaces it, and closeProgressBar
     * dismisses it but keeps the reference.
     */
    private LoadingDialog progressMyDialog;
    /**
     * URL from the latest activation or finish-payment error response, stored before a dialog or
     * the payment-status page is opened.
     */
    public String webViewUrl;
    /**
     * Purchase found by the inventory check. retry() requires it to be non-null for the CONSUME,
     * CONSUME_PAYMENT and FINISH_PAYMENT steps.
     */
    public Purchase purchases;
    /**
     * Type of the dialog last shown: 1 for an activation message, and 5 for API errors and
     * finish-payment messages.
     */
    public int dialogType;
    /**
     * Step that last failed, either offline or through a bad confirm response; retry() switches on
     * it.
     */
    ActivationStep activationProcessFailed;
    /**
     * This class only reads this flag, in retry() for a CONSUME_PAYMENT rerun; it defaults to
     * false.
     */
    boolean isConsumeSuccessful;

    public GiftPayment(
        Activity activity,
        MarketPayment marketPayment,
        boolean isActive,
        GiftPaymentListener listener
    ) {
        this.activity = activity;
        this.marketPayment = marketPayment;
        this.isActive = isActive;
        this.listener = listener;
        // Starts with no failed step, so retry() does nothing until some step records one.
        this.activationProcessFailed = ActivationStep.NONE;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final GiftPaymentListener getListener() {
        return this.listener;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void finishPage() {
        this.activity.finish();
    }

    /**
     * Reports a failed purchase to finishPayment, and GiftPaymentResponseHandler handles the reply
     * under the tag "confirmPayment". When offline it closes the dialog and finishes the Activity
     * rather than recording a step for retry().
     */
    public final void manageFailedPayment(
        boolean isConsumeSuccessful,
        String url,
        String productId,
        String orderId
    ) {
        // The loading dialog stays open when the consume succeeded, so the activation can still be
        // shown over it.
        if (!isConsumeSuccessful) {
            closeProgressBar();
        }
        if (f5.NetworkUtils.isConnected(this.activity)) {
            GiftPaymentResponseHandler responseHandler = new GiftPaymentResponseHandler(
                this,
                isConsumeSuccessful
            );
            // The first flag is false and only productId, orderId and url are set; every other
            // request field is null.
            FinishPaymentRequestModel request = new FinishPaymentRequestModel(
                false,
                null,
                productId,
                null,
                null,
                null,
                null,
                orderId,
                url,
                null,
                null
            );
            ((GiftApi) com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")
                .create(GiftApi.class))
                .finishPayment(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaymentConfirmSubscriber(
                    responseHandler,
                    "confirmPayment"
                ));
        } else {
            closeProgressBar();
            finishPage();
        }
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    public final void closeProgressBar() {
        LoadingDialog loadingDialog = this.progressMyDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Connects the billing client before asking it to check existing purchases; a
     * PurchaseCheckListener of type 0 bound to this object receives the result. When offline it
     * records START_MARKET.
     */
    public final void startMarketPayment() {
        if (f5.NetworkUtils.isConnected(this.activity)) {
            ((MarketBillingClient) this.marketPayment).connect();
            ((MarketBillingClient) this.marketPayment).checkPurchases(new PurchaseCheckListener(0, this));
        } else {
            closeProgressBar();
            this.activationProcessFailed = ActivationStep.START_MARKET;
            ((GiftPaymentViews) this.listener).showInternetError();
        }
    }

    /**
     * Picks the path from the payload. A payload that is null, empty, the text "null" or "inapp"
     * first fetches product info, while any other payload, such as "abc", goes straight to
     * callSuccessfulFinishPayment. The purchase itself must not be null, because its payload is
     * read directly.
     */
    public final void callFinishPaymentByPurchasePayloadStatus(Purchase purchase) {
        if (Objects.equals(purchase.payload, "null")) {
            callGetProductInfo(purchase);
        } else {
            String payload = purchase.payload;
            if (payload == null || android.text.TextUtils.isEmpty(payload) || purchase.payload.equals("inapp")) {
                callGetProductInfo(purchase);
            } else {
                callSuccessfulFinishPayment(purchase);
            }
        }
    }

    /**
     * Fetches product info for a copy of the purchase's product ids; a GiftPaymentFlowHandler of
     * type 0 that holds this purchase receives the result.
     */
    private final void callGetProductInfo(final Purchase purchase) {
        ProductInfoFetcher fetcher = new ProductInfoFetcher();
        fetcher.listener = new GiftPaymentFlowHandler(0, this, purchase);
        fetcher.fetchProductInfo(new java.util.ArrayList<>(purchase.getProductIds()));
    }

    /**
     * Shows the activation layout and posts the purchase to finishPayment with the first flag
     * true. A GiftPaymentFlowHandler of type 0 handles the reply. When offline it records
     * FINISH_PAYMENT.
     */
    final void callSuccessfulFinishPayment(Purchase purchase) {
        if (f5.NetworkUtils.isConnected(this.activity)) {
            ((GiftPaymentViews) this.listener).showActivationLayout();
            // Each field starts as an empty string and is then overwritten from the purchase;
            // purchaseTime is sent as decimal text, so 12345 becomes "12345".
            PurchaseModel pm = new PurchaseModel();
            pm.orderId = "";
            pm.productId = "";
            pm.signature = "";
            pm.time = "";
            pm.token = "";
            pm.payload = "";
            pm.itemType = "";
            pm.originalJson = "";
            if (purchase != null) {
                pm.orderId = purchase.orderId;
                pm.productId = purchase.productId;
                pm.signature = purchase.signature;
                pm.time = Long.toString(purchase.purchaseTime);
                pm.token = purchase.token;
                pm.purchaseState = purchase.purchaseState;
                pm.payload = purchase.payload;
                pm.itemType = purchase.itemType;
                pm.originalJson = purchase.originalJson;
            } else {
                // With a null purchase, pm becomes null and no request is sent.
                pm = null;
            }
            if (pm != null) {
                GiftPaymentFlowHandler responseHandler = new GiftPaymentFlowHandler(
                    0,
                    this,
                    purchase
                );
                FinishPaymentRequestModel request = new FinishPaymentRequestModel(
                    true,
                    pm.orderId,
                    pm.productId,
                    pm.purchaseState,
                    pm.time,
                    pm.token,
                    pm.signature,
                    pm.payload,
                    null,
                    pm.itemType,
                    pm.originalJson
                );
                ((GiftApi) com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")
                    .create(GiftApi.class))
                    .finishPayment(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(
                        responseHandler,
                        "confirmPayment"
                    ));
            }
        } else {
            closeProgressBar();
            this.activationProcessFailed = ActivationStep.FINISH_PAYMENT;
            ((GiftPaymentViews) this.listener).showInternetError();
        }
    }

    /**
     * Replaces any loading dialog, then queries the market inventory; PurchaseCallback type 0
     * either resumes with the purchase it found or launches a new one. When offline it records
     * INVENTORY_MARKET.
     */
    final void checkInventory() {
        if (f5.NetworkUtils.isConnected(this.activity)) {
            showProgressbar();
            ((MarketBillingClient) this.marketPayment).queryInventory(new PurchaseCallback(
                0,
                this
            ));
        } else {
            closeProgressBar();
            this.activationProcessFailed = ActivationStep.INVENTORY_MARKET;
            ((GiftPaymentViews) this.listener).showInternetError();
        }
    }

    /**
     * Shows a loading dialog and starts the market purchase flow, with a LifecycleCallback bound
     * to this object as its listener. When offline it records LAUNCH_MARKET.
     */
    final void launchPurchase() {
        if (f5.NetworkUtils.isConnected(this.activity)) {
            showProgressbar();
            ((MarketBillingClient) this.marketPayment).launchPurchaseFlow(new LifecycleCallback(
                this,
                0
            ));
        } else {
            closeProgressBar();
            this.activationProcessFailed = ActivationStep.LAUNCH_MARKET;
            ((GiftPaymentViews) this.listener).showInternetError();
        }
    }

    /**
     * Copies the purchase in the same way as callSuccessfulFinishPayment, but posts it to
     * consumePayment with isConsumeSuccessful as the first request field.
     * GiftPaymentResponseHandler handles the reply under the tag "CONSUME_GIFT_MARKER_FRAGMENT".
     * When offline it records CONSUME_PAYMENT.
     */
    final void callConsumePayment(Purchase purchase, boolean isConsumeSuccessful) {
        if (f5.NetworkUtils.isConnected(this.activity)) {
            ((GiftPaymentViews) this.listener).showActivationLayout();
            PurchaseModel pm = new PurchaseModel();
            pm.orderId = "";
            pm.productId = "";
            pm.signature = "";
            pm.time = "";
            pm.token = "";
            pm.payload = "";
            pm.itemType = "";
            pm.originalJson = "";
            if (purchase != null) {
                pm.orderId = purchase.orderId;
                pm.productId = purchase.productId;
                pm.signature = purchase.signature;
                pm.time = Long.toString(purchase.purchaseTime);
                pm.token = purchase.token;
                pm.purchaseState = purchase.purchaseState;
                pm.payload = purchase.payload;
                pm.itemType = purchase.itemType;
                pm.originalJson = purchase.originalJson;
            } else {
                pm = null;
            }
            if (pm != null) {
                GiftPaymentResponseHandler responseHandler = new GiftPaymentResponseHandler(
                    isConsumeSuccessful,
                    this
                );
                ConsumePaymentRequestModel request = new ConsumePaymentRequestModel(
                    isConsumeSuccessful,
                    pm.orderId,
                    pm.productId,
                    pm.purchaseState,
                    pm.time,
                    pm.token,
                    pm.signature,
                    pm.payload,
                    pm.itemType,
                    pm.originalJson
                );
                ((GiftApi) com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")
                    .create(GiftApi.class))
                    .consumePayment(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(
                        responseHandler,
                        "CONSUME_GIFT_MARKER_FRAGMENT"
                    ));
            }
        } else {
            closeProgressBar();
            this.activationProcessFailed = ActivationStep.CONSUME_PAYMENT;
            ((GiftPaymentViews) this.listener).showInternetError();
        }
    }

    /**
     * Asks the market client to consume the purchase, and a GiftPaymentFlowHandler of type 0
     * receives the outcome; this method does no connectivity check.
     */
    public final void consumePurchase(Purchase purchase) {
        ((MarketBillingClient) this.marketPayment).consume(
            new GiftPaymentFlowHandler(
                0,
                this,
                purchase
            ),
            purchase
        );
    }

    /**
     * Acts only while isActive is true. A status of "done" runs the activation; "failed" or the
     * SUSPEND value opens the response URL in the fragment's web view; any other status is
     * ignored.
     */
    final void manageResponseConfirmPayment(ConfirmGiftMarketResponse response, int errorStatus) {
        if (!this.isActive) {
            return;
        }
        try {
            // A null response counts as a failed consume: the method records CONSUME_PAYMENT so
            // retry() resends it, and shows the error status.
            if (response == null) {
                this.activationProcessFailed = ActivationStep.CONSUME_PAYMENT;
                ((GiftPaymentViews) this.listener).showPaymentError(errorStatus);
                return;
            }
            String status = response.getStatus();
            Locale locale = Locale.ROOT;
            // Lowercasing under Locale.ROOT makes "DONE" match "done" on any device language;
            // under a Turkish locale, for example, "FAILED" would not lowercase to "failed".
            String lowerCase = status.toLowerCase(locale);
            String done = "done".toLowerCase(locale);
            if (Objects.equals(lowerCase, done)) {
                manageActivationResponse(response);
            } else {
                String failed = "failed".toLowerCase(locale);
                if (Objects.equals(lowerCase, failed) ||
                    Objects.equals(lowerCase, ConfirmResultStatus.SUSPEND.getValue())
                ) {
                    GiftPaymentListener paymentViews = this.listener;
                    String url = response.getUrl();
                    GiftPaymentFragment.openWebView(((GiftPaymentViews) paymentViews).fragment, url);
                }
            }
        } catch (Exception e) {
            closeProgressBar();
            this.activationProcessFailed = ActivationStep.CONSUME_PAYMENT;
            ((GiftPaymentViews) this.listener).showPaymentError(errorStatus);
            e.printStackTrace();
        }
    }

    /**
     * Saves the product code to preferences and keeps the URL. It then shows the message in a
     * type-1 dialog titled with the "active" string, or opens the payment-status page when there
     * is no message.
     */
    private final void manageActivationResponse(ConfirmGiftMarketResponse response) {
        String productCode = response.getProductCode();
        saveConsumeDataOnPreference(productCode);
        String url = response.getUrl();
        this.webViewUrl = url;
        String message = response.getMessage();
        // TextUtils.isEmpty treats a null message as empty, so a null message also leads to the
        // web page.
        if (!android.text.TextUtils.isEmpty(message)) {
            final String showDisplay = this.activity.getString(R.string.active);
            final String content = response.getMessage();
            showConfirmDialog(
                1,
                showDisplay,
                content
            );
        } else {
            String urlWeb = response.getUrl();
            openPaymentStatus(urlWeb);
        }
    }

    /**
     * Ignores a null response. Otherwise it stores the URL and shows a non-empty message as a
     * type-5 alert; an empty message opens the payment-status page instead. A null message would
     * throw at the length check.
     */
    final void manageErrorWithMessage(FinishPaymentResponse finnPaymentResponse) {
        if (finnPaymentResponse != null) {
            String webViewUrl = finnPaymentResponse.getUrl();
            this.webViewUrl = webViewUrl;
            if (finnPaymentResponse.getMessage().length() > 0) {
                String content = finnPaymentResponse.getMessage();
                manageAlert(5, content);
            } else {
                String urlWeb = finnPaymentResponse.getUrl();
                openPaymentStatus(urlWeb);
            }
        }
    }

    /**
     * Shows a type-5 dialog titled with the error string. When there is no API error or its
     * message is empty, it uses the generic payment-error text with code -1; otherwise it uses the
     * error's own message and code.
     */
    final void manageError(APIError mError) {
        CharSequence message = null;
        if (mError != null) {
            message = mError.getMessage();
        }
        if (message == null || message.length() == 0) {
            final String defaultMessage = this.activity.getString(R.string.error_in_payment);
            final String fullMessage = buildErrorMessage(defaultMessage, -1);
            final String title = this.activity.getString(R.string.error);
            showConfirmDialog(
                5,
                title,
                fullMessage
            );
        } else {
            String errorMessage = mError.getMessage();
            Objects.requireNonNull(errorMessage);
            String fullMessage = buildErrorMessage(
                errorMessage,
                mError.code
            );
            String title = this.activity.getString(R.string.error);
            showConfirmDialog(
                5,
                title,
                fullMessage
            );
        }
    }

    /**
     * Formats the code_error string with the code as text (code 402 is passed as "402") and joins
     * the result to the message through StringHelper.concat. Arrays.copyOf only builds the
     * one-argument array.
     */
    private final String buildErrorMessage(String message, int code) {
        Activity activity = this.activity;
        String statusCode = activity.getString(R.string.code_error);
        return StringHelper.concat(message, String.format(statusCode, Arrays.copyOf(
            new Object[]{String.valueOf(code)},
            1
        )));
    }

    /**
     * With a URL, it submits a "finisWebView" share item to the session tracker, opens
     * PaymentActivity on the web-view page for that URL with the GIFT_FACTOR target, and finishes
     * this Activity. With null, it only finishes the Activity.
     */
    public final void openPaymentStatus(String url) {
        if (url != null) {
            SessionTracker instance = SessionTracker.getInstance();
            ShareItem shareItem = new ShareItem("", "finisWebView", "finisWebView");
            instance.submit(shareItem);
            Activity activity = this.activity;
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra("url_target_key", DeepLinkTarget.GIFT_FACTOR);
            intent.putExtra("url", url);
            intent.putExtra("keyFragment", "web_view_page");
            activity.startActivity(intent);
            finishPage();
        } else {
            finishPage();
        }
    }

    /**
     * Runs on ON_DESTROY of the observed lifecycle and disconnects the billing client that
     * startMarketPayment connected.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        ((MarketBillingClient) this.marketPayment).disconnect();
    }

    /**
     * Hides all layouts and reruns the recorded step; NONE does nothing. The step is not reset
     * here, so a repeat failure simply records it again. The three purchase-based cases throw
     * NullPointerException if purchases was never set.
     */
    public final void retry() {
        switch (this.activationProcessFailed) {
            case CONSUME:
                ((GiftPaymentViews) this.listener).hideAllLayouts();
                Purchase purchase = this.purchases;
                Objects.requireNonNull(purchase);
                consumePurchase(purchase);
                break;
            case CONSUME_PAYMENT:
                ((GiftPaymentViews) this.listener).hideAllLayouts();
                Purchase purchase2 = this.purchases;
                Objects.requireNonNull(purchase2);
                boolean isConsume = this.isConsumeSuccessful;
                callConsumePayment(purchase2, isConsume);
                break;
            case FINISH_PAYMENT:
                ((GiftPaymentViews) this.listener).hideAllLayouts();
                Purchase purchase3 = this.purchases;
                Objects.requireNonNull(purchase3);
                callSuccessfulFinishPayment(purchase3);
                break;
            case INVENTORY_MARKET:
                ((GiftPaymentViews) this.listener).hideAllLayouts();
                checkInventory();
                break;
            case LAUNCH_MARKET:
                ((GiftPaymentViews) this.listener).hideAllLayouts();
                launchPurchase();
                break;
            case NONE:
                break;
            case START_MARKET:
                ((GiftPaymentViews) this.listener).hideAllLayouts();
                startMarketPayment();
                break;
        }
    }

    private final void saveConsumeDataOnPreference(String productId) {
        Activity activity = this.activity;
        KindRepository preferenceHolder = new KindRepository(activity, 27);
        ((AppPreferences) preferenceHolder.b).sharedPreferences.edit().putBoolean("isGiftPaymentConsume", false).apply();
        SharedPreferences.Editor editor = ((AppPreferences) preferenceHolder.b).sharedPreferences.edit();
        editor.putString("giftproId", productId);
        editor.commit();
    }

    private final void showConfirmDialog(int type, String title, String content) {
        this.dialogType = type;
        showConfirmDialog(
            title,
            content
        );
    }

    /**
     * Builds a dialog that can be cancelled and closed by an outside touch; its events go to an
     * EventDispatcher of type 5 bound to this object.
     */
    private final void showConfirmDialog(String title, String showText) {
        BehaviorDialog behaviorDialog = new BehaviorDialog(this.activity);
        behaviorDialog.setContent(title, showText);
        behaviorDialog.listener = new EventDispatcher(
            5,
            this
        );
        behaviorDialog.mode = 0;
        behaviorDialog.cancelable = true;
        behaviorDialog.cancelOnTouchOutside = true;
        behaviorDialog.show2();
    }

    private final void manageAlert(final int alertType, final String showText) {
        // Posts to the UI thread through runOnUiThread, so callers on any thread can show the
        // alert; the title is the information string.
        this.activity.runOnUiThread(() -> {
            String title = this.activity.getString(R.string.information_str);
            showConfirmDialog(
                alertType,
                title,
                showText
            );
        });
    }

    final void showProgressbar() {
        // Dismisses any current dialog first, so a replaced loading dialog is not left on screen.
        closeProgressBar();
        this.progressMyDialog = new LoadingDialog(this.activity);
        this.progressMyDialog.show();
    }

    final void changeVersionType() {
        // Resets the stored version type only when AppSettings reports 5 or 7; other values are
        // left unchanged.
        if (AppSettings.getVersionType() == 5 || AppSettings.getVersionType() == 7) {
            AppPreferences.getInstance(this.activity).resetVersionType();
        }
    }

}
