package com.prilavel.video.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.core.AppLinkHandler;
import app.core.StorageHelper;

/**
 * Shows the favorite videos web page. Its header offers only back, and the body offers refresh or
 * opening in a browser.
 */
public class FavoriteVideoFragment extends BaseFragment implements View.OnClickListener {
    // The video site's address is a setting (system property video.url) so that runs can point it at a local page.
    private static final String favoriteVideoUrl = System.getProperty("video.url", "http://video.example/") + "favorite";
    private WebView webView;
    private View progressBar, internetErrView;

    public FavoriteVideoFragment() {
        // Required empty public constructor
    }

    // static access to the fragment's views for classes outside it
    public static View getProgressBar(FavoriteVideoFragment fragment) {
        return fragment.progressBar;
    }

    public static WebView getWebView(FavoriteVideoFragment fragment) {
        return fragment.webView;
    }

    public static void showInternetError(FavoriteVideoFragment fragment) {
        fragment.handleInternetError();
    }

    public static Fragment newInstance() {
        return new FavoriteVideoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            setLayoutView(2131558540, inflater, container);
            setupView();
            initHeader();
            checkConnectivityAndLoadView();
        } catch (Exception e) {
            // Fall back to a layout that offers opening the page in a browser
            setLayoutView(2131558747, inflater, container);
            setupViewForChromeCustomTab();
            initHeader();
        }
        return currView;
    }

    private void setupView() {
        internetErrView = currView.findViewById(2131362474);
        webView = currView.findViewById(2131362475);
        progressBar = currView.findViewById(2131362473);

        Button refreshButton = currView.findViewById(2131362315);
        refreshButton.setOnClickListener(this);
    }

    private void setupViewForChromeCustomTab() {
        currView.findViewById(2131363510).setVisibility(View.VISIBLE);
        Button viewOnBrowserButton = currView.findViewById(2131362067);
        viewOnBrowserButton.setOnClickListener(this);
    }

    private void initHeader() {
        ((TextView) currView.findViewById(2131362535)).setText(2131886237);

        // Header view ids to show and wire to this listener. The loop expects each id to be a
        // FontIconTextView.
        int[] imView = new int[]{
                2131362524
        };

        for (int im : imView) {
            FontIconTextView headerView = currView.findViewById(im);
            headerView.setVisibility(View.VISIBLE);
            headerView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362315:
                checkConnectivityAndLoadView();
                break;

            case 2131362067:
                // Opens the favorites url outside the app.
                new AppLinkHandler(mContext).openLink(favoriteVideoUrl, mContext);
                break;

            case 2131362524:
                ((FragmentActivity) (mContext)).onBackPressed();
                break;
        }
    }

    private void checkConnectivityAndLoadView() {
        if (checkInternet()) {
            internetErrView.setVisibility(View.GONE);
            // Refresh repeats the whole load, including clearing the cache.
            loadWebView();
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

    /**
     * Always loads the fixed favorites url, whatever page was open before.
     */
    private void loadWebView() {
        progressBar.setVisibility(View.VISIBLE);
        webView.clearCache(true);
        webView.setWebViewClient(new MultiWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl(favoriteVideoUrl);
    }

    /**
     * Returns whether history existed before going back, and true keeps the activity from closing.
     * There is no reload case here.
     */
    public boolean handleWebViewBack() {
        boolean canGoBack = webView.canGoBack();
        if (webView.canGoBack()) {
            webView.goBack();
        }
        return canGoBack;
    }

}
