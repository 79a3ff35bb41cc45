/*
 * Shows an FAQ web page in a WebView, choosing its address from the fragment's type argument and
 * tagging it with device brand, Android release and the app's version type. onCreateView inflates
 * the page layout, then loads the page if the connection check passes or shows the error view if
 * it fails. If any of those steps throws, a fallback layout replaces it, and its one button hands
 * the same link to AppLinkHandler. The retry and browser buttons both route through onClick, and
 * static accessors expose the progress bar, the WebView and the error display to code outside the
 * fragment.
 */
package com.prilavel.support.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prilavel.base.BaseFragment;
import com.prilavel.base.mvvm.MultiWebViewClient;

import app.core.AppLinkHandler;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.holder.DynamicHolder;
import app.factory.StringHelper;

import com.prilavel.babonnaeim.R;
public class QuestionsFragment extends BaseFragment implements View.OnClickListener {

    public static final String TYPE = "type";
    public static final String GIFT_FAIL = "gift_fail";
    /**
     * Query keys used by getLink: b carries the brand, a the Android release and vt the version
     * type.
     */
    public static final String VERSION_TYPE = "vt";
    public static final String ANDROID_VERSION_KEY = "a";
    public static final String BRAND_KEY = "b";
    // The FAQ site's address is a setting (system property faq.url) so that runs can point it at a local page.
    private static final String QUESTION_URL = "http://faq.alpha.example";
    private static final String PAY_GIFT_FAIL_URL = "http://faq.beta.example";


    private View internetErrView;
    private WebView webView;
    private Button btnOpenBrowser;
    private View progressBar;

    /**
     * Read from the arguments in onCreate; it stays null for the no-argument newInstance, which
     * leads getLink to the default address.
     */
    private String type;

    // static access to the fragment's views for classes outside it
    public static View getProgressBar(QuestionsFragment fragment) {
        return fragment.progressBar;
    }

    public static WebView getWebView(QuestionsFragment fragment) {
        return fragment.webView;
    }

    /**
     * Callers need setupView to have run, since before that, or after the fallback layout is used,
     * the views this touches are null.
     */
    public static void showInternetError(QuestionsFragment fragment) {
        fragment.handleInternetError();
    }

    public static Fragment newInstance() {
        return new QuestionsFragment();
    }

    public static Fragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        Fragment fragment = new QuestionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
        }
    }

    /**
     * An exception from inflating, finding views or loading is caught and the fallback layout is
     * inflated instead, so the returned currView is then the fallback view with only the browser
     * button wired.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            setLayoutView(R.layout.fragment_questions, inflater, container);
            setupView();
            checkConnectivityAndLoadView();
        } catch (Exception e) {
            e.printStackTrace();
            setLayoutView(R.layout.layout_webview_fallback, inflater, container);
            setUpForCustomChrome();
        }
        return currView;
    }

    private void setUpForCustomChrome() {
        btnOpenBrowser = currView.findViewById(R.id.btn_open_browser);
        btnOpenBrowser.setOnClickListener(this);
    }

    private void setupView() {
        internetErrView = currView.findViewById(R.id.view_internet_error);
        webView = currView.findViewById(R.id.web_view_faq);
        progressBar = currView.findViewById(R.id.progressbar_faq);
        Button btnRetry = currView.findViewById(R.id.erorr_message_btn_try_again);
        btnRetry.setOnClickListener(this);
    }

    /**
     * Leaves only the error view visible; its retry button calls checkConnectivityAndLoadView
     * again.
     */
    private void handleInternetError() {
        internetErrView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void checkConnectivityAndLoadView() {
        if (checkInternet()) {
            internetErrView.setVisibility(View.GONE);
            loadWebView();
        } else {
            handleInternetError();
        }
    }

    /**
     * The cache is cleared so each load, retries included, fetches the page again. The spinner
     * shown here is hidden in this class only by handleInternetError.
     */
    private void loadWebView() {
        progressBar.setVisibility(View.VISIBLE);
        webView.clearCache(true);
        webView.setWebViewClient(new MultiWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl(getLink());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.erorr_message_btn_try_again) {
            checkConnectivityAndLoadView();
        } else if (id == R.id.btn_open_browser) {
            openInBrowser();
        }
    }

    /**
     * With type 'gift_fail' in any letter case, the second address plus /category/13 is used,
     * otherwise the first. Either can be replaced by the faq.url system property. The query then
     * holds b and a, for example '?b=Acme&a=13' for brand Acme on release 13, and
     * StringHelper.appendTwo is given '&vt=' and the version type.
     */
    private String getLink() {
        new DynamicHolder(15);
        String Brand = Build.BRAND;
        String AndroidVersion = Build.VERSION.RELEASE;
        String VersionType = String.valueOf(AppSettings.getVersionType());

        String anotherUrl = System.getProperty("faq.url", QUESTION_URL) + "?";
        if (type != null && !type.isEmpty() && type.equalsIgnoreCase(GIFT_FAIL)) {
            anotherUrl = System.getProperty("faq.url", PAY_GIFT_FAIL_URL) + "/category/13?";
        }
        return StringHelper.appendTwo(new StringBuilder(anotherUrl + BRAND_KEY + "=" + Brand + "&" + ANDROID_VERSION_KEY + "=" + AndroidVersion), "&" + VERSION_TYPE + "=", VersionType);
    }

    /**
     * Rebuilds the link at click time, so it reflects the current type and device values.
     */
    private void openInBrowser() {
        AppLinkHandler appLinkHandler = new AppLinkHandler(mContext);
        appLinkHandler.openLink(getLink(), mContext);
    }

    private boolean checkInternet() {
        return StorageHelper.getInstance().isInternetAvailable(mContext);
    }
}
