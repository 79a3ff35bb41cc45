/*
 * Decides which screen the payment flow shows and publishes it as a Fragment through the fragment
 * LiveData. manageBundle is the entry point. An Intent with a data URI goes to manageUri, which
 * reads the tab and the URI parameters into fields. An Intent without one has its extras copied
 * into the same fields by manageIntent. Either path ends in witchFragmentShouldOpen, which maps a
 * tab or keyFragment name to a login, web view, payment, device manager or personal info fragment,
 * or to null for unknown names. Several branches first check for a stored token and show login
 * instead of the target page.
 */
package com.prilavel.payment.main.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import billing.Purchase;
import app.core.AppSettings;
import app.core.IntentDataParser;
import app.downloads.MultiAction;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;
import app.push.RegistrationStore;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.payment.login.ui.login.LoginFragment;
import app.login.viewmodel.LoginFragmentFactory;
import com.prilavel.payment.main.data.model.GetUrlRequest;
import com.prilavel.payment.pay.ui.gift.GiftPaymentFragment;
import com.prilavel.payment.pay.ui.subscription.SubscriptionPaymentFragment;
import com.prilavel.payment.webview.ui.WebViewFragment;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;
import com.prilavel.setting.ui.devicemanager.DeviceManagerFragment;

public class PaymentViewModel extends BaseViewModel<MultiAction> {
    private final MutableLiveData<Fragment> fragment = new MutableLiveData<>();
    public static final String SHARE_ID = "id";
    public static final String DATA = "data";
    public static final String META = "meta";
    public static final String DISCOUNT_ID = "discount";
    public static final String MARKET_LINK = "marketLink";
    public final static String P_CODE = "pCode";
    public final static String P_ID = "pID";

    public static final String PAYMENT_PORT = "paymentPort";
    public final static String TARGET = "target";
    public final static String ACTION = "action";
    public final static String TAB = "tab";
    public final static String BEGIN_URI_ACCEPT = "babonnaeim://payment?";
    public final static String BEGIN_URI_CONFIRM_ACCEPT = "babonnaeim://confirm?";
    public final static String BEGIN_URI_MANAGE_ACCEPT = "babonnaeim://setting?tab=account";
    private int paymentPort;
    String productID;
    private String payload;
    private GetUrlRequest getUrlRequest;
    /**
     * Only the "url" extra assigns this, so on the URI path the web view gets whatever value is
     * already here, initially empty.
     */
    private String webViewUrl = "";
    private String dynamicPriceToken;
    private String paymentPurpose;
    private String tab;
    /**
     * An empty title makes openWebView pick the WebViewFragment overload without a title.
     */
    private String title = "";
    private DeepLinkTarget authType;
    private DeepLinkTarget urlType;
    private Boolean isFromProfile = false;
    private String unauthorizedMessage;
    private boolean authChange;
    private boolean checkPermissionOnProfile;
    private boolean isConsumed;
    private Purchase purchase;

    private IntentDataParser intentsDataHandler;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
        setRepository(new MultiAction(7));
    }

    /**
     * Returns true only when AppSettings.enabled is false and the stored token equals the empty
     * string; with the setting on, this always reports that no authentication is needed.
     */
    public boolean needAuthentication() {
        if (!AppSettings.enabled) {
            Application application = getApplication();
            new RegistrationStore();
            return "".equals(AppPreferences.getInstance(application).getToken());
        }
        return false;
    }

    /**
     * Passes pID, discount, id and data to the GetUrlRequest constructor in that order, with null
     * as the default for each absent parameter.
     */
    private GetUrlRequest getGetUrlRequestFromUri(IntentDataParser intentsDataHandler) {

        return new GetUrlRequest(intentsDataHandler.getValue(P_ID, null), intentsDataHandler.getValue(DISCOUNT_ID, null), intentsDataHandler.getValue(SHARE_ID, null), intentsDataHandler.getValue(DATA, null));
    }

    /**
     * Matches the URI version, except that an absent data extra falls back to the meta extra, so a
     * bundle may carry either key.
     */
    private GetUrlRequest getGetUrlRequest(Bundle bundle) {

        return new GetUrlRequest(bundle.getString(P_ID, null), bundle.getString(DISCOUNT_ID, null),
                bundle.getString(SHARE_ID, null), bundle.getString(DATA, bundle.getString(META, null)));
    }


    /**
     * This relies on tab and intentsDataHandler already being set, as manageUri does. For the
     * payment tabs, a missing or non-decimal paymentPort gives port 0, as missing extras do.
     * getUrlRequest is built for every tab, including unknown ones.
     */
    private void extractUriData() {
        switch (tab) {
            case "payment_page":
            case "gift_payment_page":
                productID = intentsDataHandler.getValue(P_ID, "");
                try {
                    paymentPort = Integer.parseInt(intentsDataHandler.getValue(PAYMENT_PORT, ""));
                } catch (NumberFormatException e) {
                    paymentPort = 0;
                }
                dynamicPriceToken = intentsDataHandler.getValue("dynamicPriceToken", "");
                payload = intentsDataHandler.getValue("payload", "");
                paymentPurpose = intentsDataHandler.getValue("purpose", "");
                break;

            case "buy_page":
            case "web_view_page":
                // A missing target defaults to the SUBSCRIPTION target string before the enum
                // lookup, so openWebView then sends buy and web view links through the login
                // check.
                urlType = DeepLinkTarget.getEnumData(intentsDataHandler.getValue(TARGET, DeepLinkTarget.SUBSCRIPTION.target));
                break;

            case "verify_page":
                authType = DeepLinkTarget.getEnumData(intentsDataHandler.getValue(TARGET, DeepLinkTarget.SUBSCRIPTION.target));
                break;

            case "verify_change_page":

                authChange = true;
                authType = DeepLinkTarget.getEnumData(intentsDataHandler.getValue(TARGET, DeepLinkTarget.SUBSCRIPTION.target));
                break;
        }
        getUrlRequest = getGetUrlRequestFromUri(intentsDataHandler);
    }

    /**
     * A data URI takes priority, so an Intent carrying both a URI and extras is handled from its
     * URI alone.
     */
    public void manageBundle(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            manageUri(uri);
        } else {
            manageIntent(intent.getExtras());
        }
    }

    private void manageIntent(Bundle bundle) {

        if (bundle != null) {
            // Without keyFragment the name gift_web_page is used, which matches no case in
            // witchFragmentShouldOpen, so the default case publishes null.
            String fragmentKey = bundle.getString("keyFragment", "gift_web_page");
            // Bundle.getInt returns 0 when the key is absent, the same value the URI path uses for
            // a missing port.
            paymentPort = bundle.getInt(PAYMENT_PORT);
            dynamicPriceToken = bundle.getString("dynamicPriceToken");
            payload = bundle.getString("payload");
            productID = bundle.getString("productID");
            urlType = (DeepLinkTarget) bundle.getSerializable("url_target_key");
            webViewUrl = bundle.getString("url");
            unauthorizedMessage = bundle.getString("key_msg_unauthorized", "");
            authChange = bundle.getBoolean("auth_change_key", false);
            authType = (DeepLinkTarget) bundle.getSerializable("auth_type_key");
            checkPermissionOnProfile = bundle.getBoolean("check_permission_key", false);
            getUrlRequest = getGetUrlRequest(bundle);
            title = bundle.getString("title", "");
            isFromProfile = bundle.getBoolean("IS_FROM_PROFILE_KEY", false);
            isConsumed = bundle.getBoolean("isConsumed", false);
            purchase = (Purchase) bundle.getSerializable("purchase");
            paymentPurpose = bundle.getString("purpose", "");
            witchFragmentShouldOpen(fragmentKey);
        } else
            fragment.setValue(WebViewFragment.newInstance(webViewUrl, urlType));
    }

    /**
     * The tab is read before extractUriData because that method switches on it. A missing tab
     * becomes "", which reaches the default case and publishes null.
     */
    private void manageUri(Uri uri) {
        intentsDataHandler = new IntentDataParser(uri);
        tab = intentsDataHandler.getValue(TAB, "");
        extractUriData();
        witchFragmentShouldOpen(tab);
    }


    /**
     * Each case ends in fragment.setValue, directly or through a helper; LiveData.setValue has to
     * be called on the main thread.
     */
    private void witchFragmentShouldOpen(String tab) {

        switch (tab) {
            case "verify_page":
            case "verify_change_page":
                fragment.setValue(LoginFragmentFactory.createLoginFragment(authChange, authType, unauthorizedMessage, isFromProfile, getUrlRequest));
                break;

            case "web_view_page":
            case "buy_page":
                openWebView();
                break;

            case "payment_page":
                // A Purchase from the extras takes precedence. The URI path never assigns
                // purchase, so there it is null unless an earlier Intent set it.
                if (purchase != null) {
                    fragment.setValue(SubscriptionPaymentFragment.newInstance(purchase, isConsumed, paymentPurpose));
                } else {
                    fragment.setValue(SubscriptionPaymentFragment.newInstance(paymentPort, productID, dynamicPriceToken, payload, paymentPurpose));
                }
                break;

            case "gift_payment_page":
                fragment.setValue(GiftPaymentFragment.newInstance(paymentPort, productID, payload));
                break;

            case "manage_active_device":
                fragment.setValue(DeviceManagerFragment.Companion.newInstance(isFromProfile));
                break;

            case "personal_fragment":
                fragment.setValue(PersonalInfoFragment.Companion.newInstance(checkPermissionOnProfile));
                break;

            case "gift_private_share":
                managePrivateShare();
                break;

            case "gift_private_share_finished":
                managePrivateShareFinished();
                break;

            default:
                fragment.setValue(null);
        }
    }

    /**
     * Sets both target fields to SHARE, so the web view and the login arguments carry the same
     * target.
     */
    private void managePrivateShare() {
        authType=urlType=DeepLinkTarget.SHARE;

        if (hasAuthenticated())
            fragment.setValue(WebViewFragment.newInstance(webViewUrl,urlType,getUrlRequest));
        else {
            // Login page that carries the share request data
            Fragment loginFragment = new LoginFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("auth_type_key", this.authType);
            // getUrlRequest is set by this point, because both manageIntent and extractUriData
            // build it before witchFragmentShouldOpen runs.
            bundle.putString("gift_id_key", getUrlRequest.getGiftId());
            bundle.putString("product_id_key", getUrlRequest.getProductCode());
            bundle.putString("discount_code_key", getUrlRequest.getDiscountCode());
            bundle.putString("meta_data_key", getUrlRequest.getData());
            bundle.putBoolean("IS_FROM_PROFILE_KEY", isFromProfile);
            loginFragment.setArguments(bundle);
            fragment.setValue(loginFragment);
        }
    }

    /**
     * Uses PUBLIC_GIFT for both targets, then shows the web view when a token is stored and the
     * login fragment otherwise.
     */
    private void managePrivateShareFinished() {
        authType=urlType=DeepLinkTarget.PUBLIC_GIFT;
        openAuthOrWebViewPage();
    }

    /**
     * Reads the token from AppPreferences on every call, so the answer follows the token currently
     * stored.
     */
    public boolean hasAuthenticated() {
        return !AppPreferences.getInstance(getApplication().getApplicationContext()).getToken().isEmpty();
    }

    private void openWebView() {

        // Subscription targets go through the login check, with authType copied from urlType so
        // the login fragment receives the subscription target.
        if (urlType == DeepLinkTarget.SUBSCRIPTION) {
            authType = urlType;
            openAuthOrWebViewPage();
            return;
        }

        // Only the "title" extra sets title, so URI links use the untitled overload unless an
        // earlier Intent supplied one.
        if (!title.isEmpty())
            fragment.setValue(WebViewFragment.newInstance(title, webViewUrl, urlType, getUrlRequest));
        else
            fragment.setValue(WebViewFragment.newInstance(webViewUrl, urlType, getUrlRequest));
    }

    /**
     * The web view here is built without getUrlRequest, which only the login fragment receives,
     * through LoginFragmentFactory.
     */
    private void openAuthOrWebViewPage() {

        if (hasAuthenticated())
            fragment.setValue(WebViewFragment.newInstance(webViewUrl, urlType));
        else
            fragment.setValue(LoginFragmentFactory.createLoginFragment(authChange,authType, unauthorizedMessage, isFromProfile, getUrlRequest));
    }

    /**
     * Set from pID on the payment URI tabs or from the productID extra, and null before either has
     * run.
     */
    public String getProductID() {
        return productID;
    }

    /**
     * Hands out the mutable LiveData itself, so observers see each fragment chosen by
     * manageBundle.
     */
    public MutableLiveData<Fragment> getFragment() {
        return fragment;
    }

}
