/*
 * Shows a payment-related web page in a WebView and closes its host Activity when the flow is
 * done. For the subscription type the URL is first fetched from the subscriber-status endpoint;
 * other types load the URL passed in the arguments. If view setup throws, a container layout
 * without a WebView is used and the URL is opened through UrlHandler instead. In-page links with
 * the babonnaeim payment or setting prefixes are intercepted and turned into PaymentActivity
 * launches, the profile page or a settings intent. The back button, error dialogs and an EventBus
 * "finisWebView" event all end in finishPage, which disposes the event subscription and finishes
 * the Activity.
 */
package com.prilavel.activation.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prilavel.activation.profile.ui.ProfileInfoFragment;
import com.prilavel.activity.PaymentActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.general.network.retrofit.APIInterface;

import core.app.activation.auth.navigation.FragmentSwitcher;
import core.app.common.dialog.ConfirmDialog;
import core.app.common.dialog.StatusDialog;
import core.app.common.event.EventBus;
import core.app.common.event.model.EventMessage;
import core.app.common.network.ApiError;
import core.app.common.network.retrofit.callback.ApiCallback;
import core.app.common.network.retrofit.callback.RequestCallback;
import core.app.general.NetworkHelper;
import core.app.general.UrlHandler;
import core.app.subscription.model.UrlResponse;
import core.app.utils.preference.AppPreferences;
import data.remote.api.client.RetrofitHelper;

import f.e.b.a.h_2;

public class BuyFragment extends BaseFragment implements View.OnClickListener, ApiCallback, StatusDialog.Listener, ConfirmDialog.Listener {

    /**
     * Values for the url type argument, which select both the header title and whether the URL is
     * fetched or loaded directly.
     */
    public static final String PAYMENT_LIST_TYPE = "payment_list_type";
    public static final String SUBSCRIPTION_TYPE = "subscription_type";
    public static final String PAYMENT_FACTOR_TYPE = "payment_factor_type";
    /**
     * manageUri intercepts links that start with either prefix; all other links go to UrlHandler.
     */
    public static final String BEGIN_URI_MANAGE_ACCEPT = "babonnaeim://setting?tab=account";
    public static final String BEGIN_URI_ACCEPT = "babonnaeim://payment?";
    public static final String URL_KEY = "url";
    public static final String URL_TYPE_KEY = "url_type_key";
    /**
     * EventBus action, matched case-insensitively, that closes this page from elsewhere.
     */
    public static final String FINISH_PAGE_WEB_VIEW = "finisWebView";
    public WebView webView;
    public String webViewUrl;
    public View progressBar;
    public String type;
    public io.reactivex.disposables.Disposable finishDisposable;
    /**
     * Set once the profile page has been shown, so back from the factor page opens it at most
     * once.
     */
    public boolean gotoProfile = false;

    public static Fragment newInstance(String url, String urlType) {
        Fragment fragment = new BuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(URL_TYPE_KEY, urlType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the URL is empty; a missing type argument defaults to
        // SUBSCRIPTION_TYPE.
        if (bundle != null) {
            webViewUrl = bundle.getString(URL_KEY, "");
            type = bundle.getString(URL_TYPE_KEY, SUBSCRIPTION_TYPE);
        } else {
            webViewUrl = "";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If any setup step throws, the fallback layout has no WebView. Non-subscription URLs then
        // go to UrlHandler, and the subscription path later finds webView null and does the same.
        try {
            setLayoutView(R.layout.payment_fragment, inflater, container);
            setupView();
            manageHeader();
            if (SUBSCRIPTION_TYPE.equalsIgnoreCase(type)) {
                callSubscriptionPageLink();
            } else {
                loadWebView(webViewUrl);
            }
        } catch (Exception e) {
            setLayoutView(R.layout.base_fragment_container, inflater, container);
            e.printStackTrace();
            if (SUBSCRIPTION_TYPE.equalsIgnoreCase(type)) {
                callSubscriptionPageLink();
            } else {
                openInBrowser(webViewUrl);
            }
        }

        // Both run on either path, so the finish event is observed even in the fallback layout.
        initAppStore();
        initObserver();
        return currView;
    }

    private void initAppStore() {
        // versionType is set to 1 only when h_2.a() returns something other than 1 and
        // isStoreInstalled returns false.
        if (h_2.a() != 1
                && !NetworkHelper.getInstance().isStoreInstalled(mContext)) {
            changeVersionType();
        }
    }

    private void changeVersionType() {
        AppPreferences preferences = AppPreferences.getInstance(mContext);
        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
        editor.putInt("versionType", 1);
        editor.apply();
    }

    private void initObserver() {
        // Kept in a field so finishPage and onDestroy can dispose it. Every event is cast to
        // EventMessage before its action is compared.
        finishDisposable = EventBus.getInstance().subscribe(eventMessage -> {
            if (FINISH_PAGE_WEB_VIEW.equalsIgnoreCase(((EventMessage) eventMessage).action)) {
                finishPage();
            }
        });
    }

    private void openInBrowser(String webViewUrl) {
        new UrlHandler(mContext).handleUrl(webViewUrl, true, mContext);
    }

    private void setupView() {
        webView = currView.findViewById(R.id.webView);
        progressBar = currView.findViewById(R.id.progressBar);
    }

    private void loadWebView(String webViewUrl) {
        // The progress bar stays visible until PaymentWebViewClient.onPageFinished hides it, and
        // clearCache(true) also empties the disk cache before each load.
        progressBar.setVisibility(View.VISIBLE);
        webView.clearCache(true);
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(webViewUrl);
    }

    private void manageHeader() {
        TextView titleTxt = currView.findViewById(R.id.header_title);
        String headerTitle = getHeaderTitle(type);
        titleTxt.setText(headerTitle);
        ImageView buttonBack = currView.findViewById(R.id.header_action_navigation_back);
        buttonBack.setVisibility(View.VISIBLE);
        buttonBack.setOnClickListener(this);
    }

    private String getHeaderTitle(String type) {
        String titleStr;
        // Any type without its own case, including SUBSCRIPTION_TYPE, gets the subscription title.
        switch (type) {
            case PAYMENT_LIST_TYPE:
                titleStr = mContext.getString(R.string.payment_list_page_title);
                break;
            case PAYMENT_FACTOR_TYPE:
                titleStr = mContext.getString(R.string.activation_status_page_title);
                break;
            case SUBSCRIPTION_TYPE:
            default:
                titleStr = mContext.getString(R.string.subscription_page_status_title);
                break;
        }

        return titleStr;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_action_navigation_back:
                // The page closes only when handleBack neither stepped back in the WebView history
                // nor opened the profile page.
                if (!handleBack()) {
                    finishPage();
                }
                break;
        }
    }


    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading that URL, so
     * every navigation passes through manageUri first.
     */
    public class PaymentWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return manageUri(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webView.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }

    private boolean manageUri(String url) {
        if (url != null && (url.startsWith(BEGIN_URI_ACCEPT) || url.startsWith(BEGIN_URI_MANAGE_ACCEPT))) {
            String host, query;
            if (!url.contains("&")) {
                host = url.split("=")[1];
                query = "";
            } else {
                query = url.substring(url.indexOf("&") + 1);
                host = url.substring(0, url.indexOf("&")).split("=")[1];
            }
            // Opens the verify page in PaymentActivity and, unlike the other cases, also finishes
            // this page.
            if ("verify_page".equalsIgnoreCase(host)) {
                Context context = mContext;
                Intent intent = new Intent(context, PaymentActivity.class);
                intent.putExtra("keyFragment", "verify_page");
                intent.putExtra("checkImeiPermission", true);
                intent.putExtra("auth_change_key", true);
                context.startActivity(intent);
                finishPage();
                return true;
            } else if ("payment_page".equalsIgnoreCase(host)) {
                try {
                    // Parameters are read by position, not by name. With the query "id=5&port=2",
                    // productID is "5" and paymentPort is 2. A missing parameter or a non-numeric
                    // port is caught and logged, and the URL then falls through to UrlHandler
                    // below.
                    String[] extraParams = query.split("&");
                    String productID = extraParams[0].split("=")[1];
                    int paymentPort = Integer.parseInt(extraParams[1].split("=")[1]);
                    Context context = mContext;
                    Intent intent = new Intent(context, PaymentActivity.class);
                    intent.putExtra("keyFragment", "payment_page");
                    intent.putExtra("paymentPort", paymentPort);
                    intent.putExtra("productID", productID);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("profile_page".equalsIgnoreCase(host)) {
                showProfilePage();
                return true;

            } else if ("account".equalsIgnoreCase(host)) {
                // Re-issues the account settings link as an ACTION_VIEW intent instead of loading
                // it in the WebView.
                Uri uri = Uri.parse(BEGIN_URI_MANAGE_ACCEPT);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
        }

        // A null URL is left to the WebView. Otherwise a UrlHandler resultCode of 1 stops the
        // WebView from loading, and any other code lets the load proceed.
        return url != null && (new UrlHandler(mContext).handleUrl(url, false, mContext).resultCode == 1);
    }

    /**
     * Returns true when it stepped back in the WebView history or opened the profile page. With no
     * WebView, as in the fallback layout, it returns false and the caller closes the page.
     */
    public boolean handleBack() {
        if (webView != null) {
            boolean result = webView.canGoBack();
            if (webView.canGoBack()) {
                webView.goBack();
            } else if (PAYMENT_FACTOR_TYPE.equalsIgnoreCase(type) && !gotoProfile) {
                showProfilePage();
                result = true;
            }

            return result;
        }

        return false;
    }

    private void callSubscriptionPageLink() {
        // Without internet a StatusDialog of type 2 is shown. Its retry calls this method again
        // and its close callback finishes the page.
        if (NetworkHelper.getInstance().isInternetConnected(mContext)) {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            APIInterface webService = RetrofitHelper.createService(APIInterface.class);
            webService.callSubscriberStatus().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallback(this, null, "subscriber_status_link"));
        } else {
            StatusDialog statusDialog = new StatusDialog(mContext, this);
            statusDialog.statusType = 2;
            statusDialog.show();
        }
    }

    @Override
    public void onSuccess(Object result, String message, int status_code, String tag) {
        // The spinner is hidden even when the fragment is no longer active; after that, inactive
        // fragments ignore the result. The tag is not checked because this is the only request
        // this class sends.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        if (!isActive)
            return;

        UrlResponse response = (UrlResponse) result;
        if (response != null) {
            webViewUrl = response.url;
            // webView is null only when the fallback layout was used, in which case the fetched
            // URL goes to UrlHandler.
            if (webView != null) {
                loadWebView(webViewUrl);
            } else {
                openInBrowser(webViewUrl);
            }
        }
    }

    @Override
    public void onError(ApiError responseError, String message, int status_code, String tag) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (!isActive)
            return;
        manageError(status_code);
    }

    private void manageError(int status_code) {
        // Server errors and other failures build their message the same way and show a
        // non-cancelable ConfirmDialog; any of its buttons finishes the page.
        if (RetrofitHelper.isInternalServerError(status_code)) {
            manageInternalServerError(mContext.getString(R.string.error_timeout_http), status_code);
        } else if (RetrofitHelper.isTimeoutError(status_code)) {
            manageErrorServer(mContext.getString(R.string.timeout), status_code);
        } else {
            manageErrorServer(mContext.getString(R.string.error_un_expected), status_code);
        }
    }

    private void manageInternalServerError(String errorTxt, int status_code) {
        String errorMessage = buildErrorMessage(errorTxt, status_code);
        showConfirmDialog(mContext.getString(R.string.error), errorMessage);
    }

    private void manageErrorServer(String errorTxt, int status_code) {
        String errorMessage = buildErrorMessage(errorTxt, status_code);
        showConfirmDialog(mContext.getString(R.string.error), errorMessage);
    }

    private String buildErrorMessage(String errorTxt, int status_code) {
        return errorTxt + (String.format(mContext.getString(R.string.code_error), String.valueOf(status_code)));
    }

    /**
     * Every dialog outcome, including closing the status dialog, ends the page.
     */
    @Override
    public void onCloseDialog() {
        finishPage();
    }

    @Override
    public void behaviorDialogConfirmPressed(int mode) {
        finishPage();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isFinish) {
        finishPage();
    }

    @Override
    public void onRetryClickInDialogSelectInternet() {
        callSubscriptionPageLink();
    }

    private void finishPage() {
        disposeObserver();
        ((Activity) mContext).finish();
    }

    private void disposeObserver() {
        if (finishDisposable != null && !finishDisposable.isDisposed())
            finishDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeObserver();
    }

    private void showConfirmDialog(String title, String errorMessage) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setTitleAndMessage(title, errorMessage);
        confirmDialog.listener = this;
        confirmDialog.buttonMode = 1;
        confirmDialog.cancelable = false;
        confirmDialog.show();
    }

    @Override
    public void onResume() {
        // Only the factor and subscription pages reload when resumed; the payment list keeps its
        // current page.
        super.onResume();
        if (PAYMENT_FACTOR_TYPE.equalsIgnoreCase(type)
                || SUBSCRIPTION_TYPE.equalsIgnoreCase(type)) {
            if (webView != null) {
                webView.reload();
            }
        }
    }

    private void showProfilePage() {
        // The flag is set even when the host is not a FragmentSwitcher and nothing is shown, so
        // later backs from the factor page no longer try to open the profile.
        gotoProfile = true;
        Fragment fragment = ProfileInfoFragment.newInstance(true);
        Context context = mContext;
        if (context instanceof FragmentSwitcher) {
            ((FragmentSwitcher) context).onSwitch(fragment, false, "", false);
        }
    }
}
