/*
 * Runs a subscription purchase inside the payment activity, choosing from the fragment arguments
 * between a Sadad payment and a market payment. onCreate reads the arguments through initBundle;
 * onCreateView then inflates the layout and calls manageRedirectToPayment, which starts the chosen
 * flow. The Sadad flow reports back through handleSadadPaymentResult, which opens the payment
 * status page, finishes the activity or shows a message dialog. The market flow is driven by
 * SubscriptionPayment, tied to this fragment's lifecycle, with close and retry buttons wired
 * through SubscriptionClickListener. Static accessors expose the private result, URL, dialog type
 * and handlers to other classes.
 */
package com.prilavel.payment.pay.ui.subscription;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import billing.Purchase;
import app.core.AppSettings;
import app.listeners.EventDispatcher;
import app.model.ShareItem;
import app.navigation3.DeepLinkTarget;
import views.NotificationContent;
import app.payment.MarketBillingClient;
import payment.purchase.ProductPurchaseInfo;
import purchase.PurchaseType;
import app.dialog.BehaviorDialog;
import app.session.SessionTracker;
import app.prefs.AppPreferences;
import com.prilavel.payment.pay.util.sadad.SadadPaymentListener;

import com.prilavel.base.BaseFragment;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.payment.pay.util.market.subscription.SubscriptionPayment;
import com.prilavel.payment.pay.util.sadad.SubscriptionSadadManagement;
import com.prilavel.payment.webview.ui.WebViewPaymentActivity;

public class SubscriptionPaymentFragment extends BaseFragment {

    /**
     * Set in prepareForAppStore; both retry handlers dereference it, so they rely on the market
     * path having run.
     */
    SubscriptionPayment subscriptionPayment;

    public static final String PAYMENT_PORT_KEY = "paymentPort";
    public static final String PRODUCT_ID_KEY = "productID";
    public static final String DYNAMIC_PRICE_TOKEN = "dynamicPriceToken";
    public static final String PAYLOAD = "payload";
    /**
     * Prefix joined to the stored mobile number in callStartSadadPayment; as an int it is
     * concatenated as the character 0.
     */
    public static final int PRE_NUMBER = 0;

    /**
     * Read from the arguments only when a Purchase is passed, then handed to startMarketPayment.
     */
    private boolean isConsumed;
    /**
     * 108 selects Sadad; 103 is forced when a Purchase is given and selects the market flow.
     */
    private int paymentPort;
    private String productID;
    private String dynamicPriceToken;
    private String payload;
    private Purchase purchase;
    private String paymentPurpose;
    /**
     * Type of the last dialog shown through the three-argument showConfirmDialog, read via
     * getDialogType.
     */
    private int dialogType;
    /**
     * Last Sadad outcome, stored by handleSadadPaymentResult and exposed through
     * isSadadPaymentResult; webViewUrl below is stored the same way.
     */
    private boolean sadadPaymentResult;
    private String webViewUrl = "";

    /**
     * Selectors for GotoToPayment: GO_TO_MTH opens a URL in a web view, GO_TO_SADAD starts the
     * Sadad payment.
     */
    private static final int GO_TO_MTH = 3;
    private static final int GO_TO_SADAD = 9;
    /**
     * Stored in dialogType when a Sadad result message is shown.
     */
    private static final int SHOW_MESSAGE_SADAD_TYPE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because manageRedirectToPayment needs
        // paymentPort, purchase and productID.
        initBundle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayoutView(R.layout.activity_payment, inflater, container);
        getActivity().setTheme(R.style.AppTheme_Payment);

        // Starts the payment as soon as the view exists; prepareForAppStore looks up views in
        // currView, so setLayoutView must run first.
        manageRedirectToPayment();
        return currView;
    }

    private void GotoToPayment(int type, String url) {
        // Any other type matches no case and does nothing.
        switch (type) {
            case GO_TO_MTH:
                calMthPayment(url);
                break;
            case GO_TO_SADAD:
                callStartSadadPayment();
                break;
        }
    }

    private void calMthPayment(String url) {
        // A null or empty URL skips the web view, but the back press still runs, so this fragment
        // leaves the screen either way.
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(mContext, WebViewPaymentActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
        ((Activity) mContext).onBackPressed();
    }

    /**
     * Market entry with an existing Purchase; initBundle then takes productID and payload from it
     * and forces port 103.
     */
    public static Fragment newInstance(Purchase purchase, boolean isConsumed, String payPurpose) {
        Fragment subscriptionPaymentFragment = new SubscriptionPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase", purchase);
        bundle.putBoolean("isConsumed", isConsumed);
        bundle.putString("purpose", payPurpose);
        subscriptionPaymentFragment.setArguments(bundle);
        return subscriptionPaymentFragment;
    }

    /**
     * Entry with explicit values; paymentPort picks the flow in manageRedirectToPayment, e.g. 108
     * for Sadad.
     */
    public static Fragment newInstance(int paymentPort, String productId, String dynamicPriceToken, String payload, String payPurpose) {
        Fragment subscriptionPaymentFragment = new SubscriptionPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAYMENT_PORT_KEY, paymentPort);
        bundle.putString(PRODUCT_ID_KEY, productId);
        bundle.putString(DYNAMIC_PRICE_TOKEN, dynamicPriceToken);
        bundle.putString(PAYLOAD, payload);
        bundle.putString("purpose", payPurpose);
        subscriptionPaymentFragment.setArguments(bundle);
        return subscriptionPaymentFragment;
    }

    private void callStartSadadPayment() {
        SubscriptionSadadManagement sadadManagement = new SubscriptionSadadManagement(mContext);
        // Integer 0 plus a String concatenates, so a stored value 912 becomes 0912.
        String phoneNumber = PRE_NUMBER + AppPreferences.getInstance(mContext).getMobile();

        // The callback goes through the static onSadadPaymentResult, which forwards to
        // handleSadadPaymentResult.
        SadadPaymentListener resultListener = (isSuccess, message, url) -> onSadadPaymentResult(this, isSuccess, message, url);
        sadadManagement.startPayment(resultListener, productID, phoneNumber);
        // Registered as a lifecycle observer so the manager receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(sadadManagement);
    }

    public static void closePage(SubscriptionPaymentFragment fragment) {
        fragment.finishPage();
    }

    public static void onCancelClick(SubscriptionPaymentFragment fragment, View view) {
        fragment.finishFromCancel(view);
    }

    public static void onCloseClick(SubscriptionPaymentFragment fragment, View view) {
        fragment.finishFromClose(view);
    }

    public static void onRetryPressed(SubscriptionPaymentFragment fragment, View view) {
        fragment.retryFromButton(view);
    }

    public static void onRetryTapped(SubscriptionPaymentFragment fragment, View view) {
        fragment.retryFromTapButton(view);
    }

    private void finishFromClose(View view) {
        finishPage();
    }

    private void finishFromCancel(View view) {
        finishPage();
    }

    /**
     * Both retry paths call the same SubscriptionPayment.retry and differ only in the button that
     * triggers them.
     */
    private void retryFromButton(View view) {
        subscriptionPayment.retry();
    }

    private void retryFromTapButton(View view) {
        subscriptionPayment.retry();
    }

    /**
     * Finishes the whole host activity, not just this fragment; requireActivity throws if the
     * fragment is not attached.
     */
    private void finishPage() {
        requireActivity().finish();
    }

    public static boolean isSadadPaymentResult(SubscriptionPaymentFragment fragment) {
        return fragment.sadadPaymentResult;
    }
    public static String getWebViewUrl(SubscriptionPaymentFragment fragment) {
        return fragment.webViewUrl;
    }

    public static int getDialogType(SubscriptionPaymentFragment fragment) {
        return fragment.dialogType;
    }

    private String getNoInternetString() {
        // Picks the reserve or the regular no-internet text according to isReserve.
        return !isReserve() ? getString(R.string.has_not_internet) : getString(R.string.has_not_internet_for_reserve);
    }

    private Spanned getActivationString() {
        // The strings are parsed as HTML, so their markup is shown as styled text.
        return !isReserve() ?
                Html.fromHtml(getString(R.string.activate_subscription_by_bazaar_service))
                :
                Html.fromHtml(getString(R.string.activate_reserve));
    }

    public static String getFailedActivationMessage(SubscriptionPaymentFragment fragment, int responseCode) {
        return fragment.getFailedActivationString(responseCode);
    }

    private String getFailedActivationString(int responseCode) {
        // 1000 gets the access-denied text; any other code is formatted into the generic message,
        // e.g. 3 yields that message with 3 filled in. Each branch has a reserve variant.
        switch (responseCode) {
            case  1000:
                return !isReserve() ? getString(R.string.bazaar_subscription_error_access_denied) :
                        getString(R.string.bazaar_subscription_error_access_denied_for_reserve);
            default:
                return !isReserve() ? getString(R.string.bazaar_subscription_error_message, responseCode) :
                        getString(R.string.bazaar_subscription_error_message_for_reserve, responseCode);
        }
    }

    private boolean isReserve() {
        // A non-empty purpose counts as reserve only when it equals the value of
        // PurchaseType.RESERVE; an empty purpose falls back to the inverse of AppSettings.enabled.
        // Expects paymentPurpose to be non-null, as initBundle sets it from the arguments.
        return !paymentPurpose.isEmpty() ? paymentPurpose.equals(PurchaseType.RESERVE.getValue()) : !AppSettings.enabled;
    }

    public static void openPaymentStatusPage(SubscriptionPaymentFragment fragment, String message) {
        fragment.openPaymentStatus(message);
    }

    private void manageRedirectToPayment() {
        // 108 goes to Sadad with no URL; otherwise the market flow runs for a Purchase or port
        // 103, and any other port starts no flow.
        if (paymentPort == 108) {
            GotoToPayment(GO_TO_SADAD, "");
        } else {
            // A given Purchase already sets port 103 in initBundle, so both conditions cover that
            // entry.
            if (purchase != null || paymentPort == 103) {
                prepareForAppStore();
            }
        }
    }
    public static void onSadadPaymentResult(SubscriptionPaymentFragment fragment, boolean isSuccessPayment, String resultMessage, String url) {
        fragment.handleSadadPaymentResult(isSuccessPayment, resultMessage, url);
    }
    private void handleSadadPaymentResult(boolean isSuccessPayment, String resultMessage, String url) {
        // Stored before any branch, so the getters report this result whichever path follows.
        sadadPaymentResult = isSuccessPayment;
        webViewUrl = url;

        // An empty message skips the dialog: success opens the status page with the returned URL,
        // and failure closes the activity.
        if (resultMessage.isEmpty()) {
            if (isSuccessPayment)
                openPaymentStatus(webViewUrl);
            else
                finishPage();
        } else {
            // With a message, both outcomes show it in a dialog of type SHOW_MESSAGE_SADAD_TYPE,
            // titled as success or cancellation; nothing here finishes the page.
            if (isSuccessPayment) {
                showConfirmDialog(SubscriptionPaymentFragment.SHOW_MESSAGE_SADAD_TYPE, mContext.getString(R.string.successful_payment), resultMessage);
            }
            else
                showConfirmDialog(SubscriptionPaymentFragment.SHOW_MESSAGE_SADAD_TYPE, mContext.getString(R.string.payment_result_canceled_message), resultMessage);
        }
    }

    private void initBundle() {
        Bundle bundle = getArguments();

        // With no arguments every field keeps its default, including port 0, so
        // manageRedirectToPayment starts nothing.
        if (bundle != null) {
            purchase = (Purchase) bundle.getSerializable("purchase");

            // A Purchase takes precedence over the explicit keys: productID and payload come from
            // it, the port is fixed to 103, and dynamicPriceToken stays null.
            if (purchase != null) {
                productID = purchase.productId;
                paymentPort = 103;
                payload = purchase.payload;
                isConsumed = bundle.getBoolean("isConsumed");

            } else {
                paymentPort = bundle.getInt(PAYMENT_PORT_KEY);
                productID = bundle.getString(PRODUCT_ID_KEY);
                dynamicPriceToken = bundle.getString(DYNAMIC_PRICE_TOKEN);
                payload = bundle.getString(PAYLOAD);
            }
            // Read for both entries; isReserve and startMarketPayment use it.
            paymentPurpose = bundle.getString("purpose");
        }

    }

    private void openPaymentStatus(String url) {
        // Records the event in the session tracker before leaving.
        SessionTracker.getInstance().submit(new ShareItem("finisWebView", "finisWebView"));

        // Reopens PaymentActivity on its web view page targeting FACTOR with the Sadad URL, then
        // finishes this activity.
        Intent inent = new Intent(mContext, PaymentActivity.class);
        inent.putExtra("url_target_key", DeepLinkTarget.FACTOR);
        inent.putExtra("url", url);
        inent.putExtra("keyFragment", "web_view_page");
        mContext.startActivity(inent);

        finishPage();
    }

    private void prepareForAppStore() {
        // All views come from the activity_payment layout inflated into currView.
        View layoutAppStore = currView.findViewById(R.id.layoutAppStore);

        Button btnPaymentTryAgain = currView.findViewById(R.id.btnPaymentTryAgain);
        Button btnTryAgain = currView.findViewById(R.id.btnTryAgain);
        View layoutActivateSubscription = currView.findViewById(R.id.layoutActivateSubscription);
        View layoutErrorWhileActivateSubscription = currView.findViewById(R.id.layoutErrorWhileActivateSubscription);
        TextView tvErrorWhileActivateSubscription = currView.findViewById(R.id.tvErrorWhileActivateSubscription);

        TextView text = currView.findViewById(R.id.text);
        text.setText(getNoInternetString());

        TextView txtnotif = currView.findViewById(R.id.txtnotif);
        txtnotif.setText(getActivationString());

        TextView btnCancel = currView.findViewById(R.id.btnCancel);
        TextView btnClose = currView.findViewById(R.id.btnClose);

        // Indexes 0 and 1 map to cancel and close in SubscriptionClickListener, and both end in
        // finishPage.
        btnCancel.setOnClickListener(new SubscriptionClickListener(this, 0));
        btnClose.setOnClickListener(new SubscriptionClickListener(this, 1));

        // dynamicPriceToken is null on the Purchase entry, since initBundle reads it only from the
        // explicit arguments.
        MarketBillingClient marketBillingClient =
                new MarketBillingClient(mContext, requireActivity(), new ProductPurchaseInfo(productID, dynamicPriceToken, payload));
        // Hands the layouts, the payment retry button and the error text view to
        // SubscriptionPayment through NotificationContent.
        subscriptionPayment = new SubscriptionPayment(requireActivity(), marketBillingClient, isActive, new NotificationContent(this,
                layoutAppStore, layoutActivateSubscription, layoutErrorWhileActivateSubscription, btnPaymentTryAgain, tvErrorWhileActivateSubscription
        ));
        // The observer is added before startMarketPayment, so the payment object is bound to the
        // lifecycle when the purchase begins.
        getLifecycle().addObserver(subscriptionPayment);
        // purchase is null on the explicit-argument entry with port 103, and isConsumed then keeps
        // its default of false.
        subscriptionPayment.startMarketPayment(purchase, isConsumed, paymentPurpose);


        // button
        btnPaymentTryAgain.setOnClickListener(new SubscriptionClickListener(this, 2));
        // Indexes 2 and 3 both lead to subscriptionPayment.retry and are set only after
        // subscriptionPayment exists.
        btnTryAgain.setOnClickListener(new SubscriptionClickListener(this, 3));
    }

    private void showConfirmDialog(int dialogTypeKey, String dialogTitle, String dialogMessage) {
        // The type is stored before the dialog is built, so getDialogType already reports it while
        // the dialog shows.
        dialogType = dialogTypeKey;
        showConfirmDialog(dialogTitle, dialogMessage);
    }

    private void showConfirmDialog(String dialogTitle, String dialogMessage) {
        BehaviorDialog messageDialog = new BehaviorDialog(mContext);
        messageDialog.setContent(dialogTitle, dialogMessage);
        // Dialog events go to an EventDispatcher built with 4 and this fragment.
        messageDialog.listener = new EventDispatcher(4, this);
        messageDialog.mode = 1;
        messageDialog.cancelable = true;
        messageDialog.cancelOnTouchOutside = true;
        messageDialog.show2();
    }
}
