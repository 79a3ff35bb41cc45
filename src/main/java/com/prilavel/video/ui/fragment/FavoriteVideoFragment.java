/*
 * Shows the favorite videos page in a WebView, the same way as the category fragment but with a
 * fixed address and no reload flag. onCreateView builds the layout, the header and the first load,
 * and falls back to a layout with an open-in-browser button if any step throws. Retry,
 * open-in-browser and the back arrow are its click actions, and handleWebViewBack lets
 * VideoActivity step back through the page history before leaving this fragment.
 */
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

import com.prilavel.babonnaeim.R;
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
            setLayoutView(R.layout.frg_favorite_video, inflater, container);
            setupView();
            initHeader();
            checkConnectivityAndLoadView();
        } catch (Exception e) {
            // Fall back to a layout that offers opening the page in a browser
            setLayoutView(R.layout.layout_webview_fallback, inflater, container);
            setupViewForChromeCustomTab();
            initHeader();
        }
        return currView;
    }

    private void setupView() {
        internetErrView = currView.findViewById(R.id.frg_favorite_video_view_internet_error);
        webView = currView.findViewById(R.id.frg_favorite_video_web_view);
        progressBar = currView.findViewById(R.id.frg_favorite_video_progressbar);

        Button refreshButton = currView.findViewById(R.id.erorr_message_btn_try_again);
        refreshButton.setOnClickListener(this);
    }

    private void setupViewForChromeCustomTab() {
        currView.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        Button viewOnBrowserButton = currView.findViewById(R.id.btn_open_browser);
        viewOnBrowserButton.setOnClickListener(this);
    }

    private void initHeader() {
        ((TextView) currView.findViewById(R.id.header_title)).setText(R.string.favorite_videos_title);

        // The header list holds only the back arrow; each id in it must name a FontIconTextView in
        // both the normal and the fallback layout, or the assignment fails with a cast error.
        int[] imView = new int[]{
                R.id.header_action_navigation_back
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
            case R.id.erorr_message_btn_try_again:
                checkConnectivityAndLoadView();
                break;

            case R.id.btn_open_browser:
                new AppLinkHandler(mContext).openLink(favoriteVideoUrl, mContext);
                break;

            case R.id.header_action_navigation_back:
                ((FragmentActivity) (mContext)).onBackPressed();
                break;
        }
    }

    private void checkConnectivityAndLoadView() {
        // When connected, the error view is hidden and the page loads; otherwise only the error
        // view stays visible. The retry button reruns this check.
        if (checkInternet()) {
            internetErrView.setVisibility(View.GONE);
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

    private void loadWebView() {
        progressBar.setVisibility(View.VISIBLE);
        // Each call clears the cache including disk files and sets a new MultiWebViewClient for
        // this fragment, so a retry starts from fresh content; JavaScript and DOM storage are on
        // while file access is off.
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

    public boolean handleWebViewBack() {
        // History is checked before stepping back: true means Back was used here, while false lets
        // VideoActivity run its default Back, which returns to the category fragment when
        // favorites was opened from it.
        boolean canGoBack = webView.canGoBack();
        if (webView.canGoBack()) {
            webView.goBack();
        }
        return canGoBack;
    }

}
