/*
 * Shows the video category site in a WebView inside the video activity. onCreateView builds the
 * normal layout, the header and the first load; if any of these throws, a fallback layout is shown
 * whose button opens the same address outside the app. Loading always goes through
 * checkConnectivityAndLoadView, which either shows the error view or calls loadWebView. The
 * bookmark button stacks the favorites fragment on top and sets a flag so that the next Back
 * reloads this page instead of stepping back in its history.
 */
package com.prilavel.video.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.mvvm.MultiWebViewClient;
import com.prilavel.video.ui.VideoActivity;

import app.core.AppLinkHandler;
import app.core.StorageHelper;

import com.prilavel.babonnaeim.R;
public class CategoryVideoFragment extends BaseFragment implements View.OnClickListener {
    // The video site's address is a setting (system property video.url) so that runs can point it at a local page.
    private static final String videoCategoryUrl = System.getProperty("video.url", "http://video.example/");
    private View progressBar, internetErrView;
    private WebView webView;
    /**
     * True from the moment favorites is opened until the next handleWebViewBack consumes it.
     */
    private boolean isSwitchToFavoriteFragment;

    public CategoryVideoFragment() {
        // Required empty public constructor
    }

    // static access to the fragment's views for classes outside it
    public static View getProgressBar(CategoryVideoFragment fragment) {
        return fragment.progressBar;
    }

    public static WebView getWebView(CategoryVideoFragment fragment) {
        return fragment.webView;
    }

    public static void showInternetError(CategoryVideoFragment fragment) {
        fragment.handleInternetError();
    }

    public static Fragment newInstance() {
        return new CategoryVideoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            setLayoutView(R.layout.frg_category_video, inflater, container);
            // setupView must run before the load, since checkConnectivityAndLoadView and
            // handleInternetError use the views it looks up.
            setupView();
            initHeader();
            checkConnectivityAndLoadView();
        } catch (Exception e) {
            // Fall back to a layout that offers opening the page in a browser
            setLayoutView(R.layout.layout_webview_fallback, inflater, container);
            setupViewForChromeCustomTab();
            // initHeader still runs on the fallback path, so the fallback layout has to carry the
            // same header views.
            initHeader();
        }
        return currView;
    }

    private void setupView() {
        internetErrView = currView.findViewById(R.id.frg_category_video_view_internet_error);
        webView = currView.findViewById(R.id.frg_category_video_web_view);
        progressBar = currView.findViewById(R.id.frg_category_video_progressbar);

        Button refreshButton = currView.findViewById(R.id.erorr_message_btn_try_again);
        refreshButton.setOnClickListener(this);
    }

    private void setupViewForChromeCustomTab() {
        currView.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        Button viewOnBrowserButton = currView.findViewById(R.id.btn_open_browser);
        viewOnBrowserButton.setOnClickListener(this);
    }

    private void initHeader() {
        TextView title_header = currView.findViewById(R.id.header_title);
        title_header.setTypeface(null);
        title_header.setText(R.string.video_title);

        TextView mWebConnectImg = currView.findViewById(R.id.header_action_bookmark);
        mWebConnectImg.setVisibility(View.VISIBLE);
        mWebConnectImg.setOnClickListener(this);

        FontIconTextView backBtn = currView.findViewById(R.id.header_action_navigation_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erorr_message_btn_try_again:
                checkConnectivityAndLoadView();
                break;

            case R.id.btn_open_browser:
                new AppLinkHandler(mContext).openLink(videoCategoryUrl, mContext);
                break;

            case R.id.header_action_navigation_back:
                ((FragmentActivity) (mContext)).onBackPressed();
                break;

            case R.id.header_action_bookmark:
                isSwitchToFavoriteFragment = true;
                Fragment videoFavoriteFragment = FavoriteVideoFragment.newInstance();
                ((VideoActivity) mContext).switchFragment(videoFavoriteFragment, true, null, false);
                break;
        }
    }

    private void checkConnectivityAndLoadView() {
        if (checkInternet()) {
            internetErrView.setVisibility(View.GONE);
            loadWebView(videoCategoryUrl);
        } else {
            handleInternetError();
        }
    }

    private boolean checkInternet() {
        return StorageHelper.getInstance().isNetworkConnected(mContext);
    }

    private void handleInternetError() {
        internetErrView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void loadWebView(String url) {
        progressBar.setVisibility(View.VISIBLE);
        // Every load, including a retry or a reload, clears the cache (disk files too) and
        // installs a fresh MultiWebViewClient bound to this fragment before the settings are
        // applied and the url is loaded.
        webView.clearCache(true);
        webView.setWebViewClient(new MultiWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl(url);
    }

    public boolean handleWebViewBack() {
        boolean canGoBack = false;
        // Captured before any action; a true result tells VideoActivity not to run its default
        // Back.
        canGoBack = webView.canGoBack();
        if (!isSwitchToFavoriteFragment) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else {
            // After favorites was opened, Back reloads the current page rather than stepping back,
            // then clears the flag so later presses step through history again.
            reloadWebView();
            isSwitchToFavoriteFragment = false;
        }
        return canGoBack;
    }

    private void reloadWebView() {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        String url = "";
        // Only an index above 0 reuses the current entry; index 0 (just the first page) or -1
        // (empty history) reloads the base address. Example: history [base, page2] at index 1
        // reloads page2.
        if (webBackForwardList.getCurrentIndex() > 0) {
            url = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex()).getUrl();

        }
        if (url.isEmpty()) {
            url = videoCategoryUrl;
        }
        loadWebView(url);
    }

}
