/*
 * Abstract fragment base that shows a page in a WebView inside a pull-to-refresh wrapper, with a
 * progress indicator and an offline error view, and switches to a browser layout when the WebView
 * layout cannot be built. onCreateView builds the view once, looks up its parts, checks
 * connectivity and then calls the subclass's loadUrl; loadWebView is the helper that configures
 * the WebView and starts a load. The MultiWebViewClient (kind 0) and FileChooserChromeClient
 * attached there reach back into this class through the static accessors to drive loading, error
 * display and the pending upload callback. Picked files come back through onActivityResult and are
 * delivered to that callback once. The view model is fetched in onCreate and must exist before
 * addDisposable is called.
 */
package com.prilavel.base.mvvm;

import com.prilavel.babonnaeim.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.MyApplication;
import com.prilavel.base.BaseFragment;

import util.FragmentSwitchListener;
import f5.NetworkUtils;
import app.core.AppLinkHandler;

public abstract class BaseMVVMWebView<V extends BaseViewModel> extends BaseFragment implements View.OnClickListener {


    /**
     * Set in setupDefaultView; stays null if the layout failed before that point, which is why
     * handleWebViewBack checks it.
     */
    protected WebView webView;
    protected V mViewModel;
    /**
     * Becomes false after the browser-layout fallback; setTitleInChromeMode and hideBackIcon act
     * only in that case.
     */
    protected boolean okWebView = true;
    protected View progressBar;
    protected String url = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Single-Uri upload callback, answered for request code FILE_CHOOSER_RESULT_CODE.
     */
    private ValueCallback<Uri> mUploadMessage = null;
    /**
     * Uri-array callback stored by FileChooserChromeClient and answered for REQUEST_SELECT_FILE.
     */
    private ValueCallback<Uri[]> uploadMessage = null;
    /**
     * Package-private so FileChooserChromeClient can start the picker with it; it must differ from
     * FILE_CHOOSER_RESULT_CODE for results to be routed.
     */
    static final int REQUEST_SELECT_FILE = 100;
    private final int FILE_CHOOSER_RESULT_CODE = 1;
    private View internetErrView;
    /**
     * Starts true and is set false when a file chooser opens; getShouldReloadPage unboxes it.
     */
    private Boolean shouldReloadPage = true;

    /**
     * These static accessors let the two client classes in this package reach the fragment's
     * private state.
     */
    public static SwipeRefreshLayout getSwipeRefreshLayout(BaseMVVMWebView view) {
        return view.swipeRefreshLayout;
    }

    public static ValueCallback getUploadMessage(BaseMVVMWebView view) {
        return view.uploadMessage;
    }

    public static void clearShouldReloadPage(BaseMVVMWebView view) {
        view.shouldReloadPage = Boolean.FALSE;
    }

    public static void setUploadMessage(BaseMVVMWebView view, ValueCallback uploadMessage) {
        view.uploadMessage = uploadMessage;
    }

    public static void dismissLoading(BaseMVVMWebView view) {
        view.hideLoading();
    }

    private void enableCookie() {
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, so webView must already be set.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes observers registered on the view-lifecycle LiveData with this fragment as owner,
        // so they do not outlive the view.
        getViewLifecycleOwnerLiveData().removeObservers(this);
    }

    private void handleFileChooserActivityResult(int requestCode, int resultCode, Intent data) {


        // A picker started with 100 feeds the Uri[] callback and 1 feeds the single-Uri one; any
        // other request code that reaches this fragment shows the failed_to_load toast.
        if (requestCode == REQUEST_SELECT_FILE) {
            handleRequestSelectFile(resultCode, data);
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            handleFileChooserResultCode(resultCode, data);
        } else {
            Toast.makeText(requireContext(), R.string.failed_to_load, Toast.LENGTH_LONG).show();
        }

    }

    private void handleFileChooserResultCode(int resultCode, Intent data) {
        if (mUploadMessage == null) return;
        // A cancelled pick or missing intent gives null, which still answers the callback.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        mUploadMessage.onReceiveValue(result);
        // Cleared so the callback is answered only once.
        mUploadMessage = null;
    }

    private void handleRequestSelectFile(int resultCode, Intent data) {
        if (uploadMessage == null) return;

        // parseResult turns the result into the Uri array WebView expects, or null when nothing
        // was picked.
        uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        uploadMessage = null;
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Needs mViewModel, so this only works after onCreate.
        mViewModel.getCompositeDisposable().add(disposable);
    }

    public abstract void setupView();

    private void setupSwipeRefresh() {
        swipeRefreshLayout = currView.findViewById(R.id.swipe);
        // Off until setCanRefresh(true); showLoading reads this flag to pick which indicator to
        // show.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh calls loadUrl directly, skipping the connectivity check that the
            // try-again button uses.
            loadUrl();
        });
    }

    private void setupTryAgainButton() {
        Button tryAgain = currView.findViewById(R.id.tryAgain);
        tryAgain.setOnClickListener(this);
    }

    public void loadWebView(String url) {
        this.url = url;
        MultiWebViewClient client = new MultiWebViewClient(this);
        FileChooserChromeClient chromeClient = new FileChooserChromeClient(this);
        // The indicator is shown before the load and stays up until onPageFinished dismisses it.
        showLoading();
        enableCookie();
        // Passing true also clears the disk cache, so each call fetches the page anew.
        webView.clearCache(true);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // File access itself stays on, but scripts in file URLs cannot read other files or reach
        // other origins.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(url);
    }

    public void handleInternetError() {
        // The error view replaces the swipe layout; the client's onPageStarted makes the swipe
        // layout visible again on the next load.
        internetErrView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        hideLoading();
    }

    public void onWebPageStarted() {

    }

    public void onWebPageFinished() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showLoading() {
        // With pull-to-refresh enabled, its own spinner is the indicator; otherwise the separate
        // progressBar is shown.
        if (swipeRefreshLayout.isEnabled()) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void reload() {
        checkConnectivityAndLoadView();
    }

    public abstract void loadUrl();

    public void checkConnectivityAndLoadView() {
        // Offline shows the error view; online hides it first so a successful retry does not leave
        // it on screen.
        if (checkInternet()) {
            internetErrView.setVisibility(View.GONE);
            loadUrl();
        } else {
            handleInternetError();
        }
    }

    public void openInBrowser(String url) {
        new AppLinkHandler(mContext).openLink(url, mContext);
    }

    public boolean shouldOverrideUrlLoading(String url) {
        // Returns true, so the WebView skips the URL, only when openLink reports code 1.
        return new AppLinkHandler(mContext).openLink(url, mContext).code == 1;
    }

    public boolean getShouldReloadPage() {
        return shouldReloadPage;
    }

    public void setShouldReloadPage(boolean shouldReloadPage) {
        this.shouldReloadPage = shouldReloadPage;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // currView survives view recreation, so inflation, setup and the first load happen only
        // once.
        if (currView == null) {
            try {
                if (getBindView() != null) {
                    setLayoutView(getBindView(), getLayoutId(), "");
                } else {
                    setLayoutView(getLayoutId(), inflater, container, "");
                }
                // Must come before the connectivity check, since showLoading and
                // handleInternetError use the views found here.
                setupDefaultView();
                checkConnectivityAndLoadView();

            } catch (Exception e) {
                e.printStackTrace();
                if (getBindView() != null) {
                    setLayoutView(getBindView(), getLayoutIdBrowser(), "");
                } else {
                    setLayoutView(getLayoutIdBrowser(), inflater, container, "");
                }

                setupViewForChromeCustomTab();
                okWebView = false;

            }
            // Runs on both paths, after the first load attempt.
            setupView();

        }

        return currView;
    }

    public void setupDefaultView() {

        setupSwipeRefresh();
        internetErrView = currView.findViewById(R.id.internetErr);
        webView = currView.findViewById(R.id.webView);
        progressBar = currView.findViewById(R.id.progressbar);
        setupTryAgainButton();

    }

    public void setupViewForChromeCustomTab() {
        View layoutBrowser = currView.findViewById(R.id.layoutBrowser);
        layoutBrowser.setVisibility(View.VISIBLE);
        setTitleInChromeMode("");

// Register button and back press button in action bar
        Button openPage = currView.findViewById(R.id.openPage);
        openPage.setOnClickListener(this);
        TextView textView = currView.findViewById(R.id.back_btn);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this fragment passes through the chooser router, including ones
        // not started by the chooser.
        handleFileChooserActivityResult(requestCode, resultCode, data);

    }

    public boolean handleWebViewBack() {
        // True only when it moved back in history; false leaves the back press to the caller.
        boolean result = false;
        if (webView != null) {
            if (webView.canGoBack()) {
                result = true;
                webView.goBack();
            }
        }
        return result;
    }

    public abstract ViewBinding getBindView();

    public void back() {
        if (getActivity() != null) {
            // Does nothing while the fragment is detached.
            getActivity().onBackPressed();
        }
    }

    public boolean checkInternet() {
        return NetworkUtils.isConnected(mContext);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tryAgain) {
            checkConnectivityAndLoadView();
        } else if (v.getId() == R.id.openPage) {
            // The open-page button reloads through loadUrl without a connectivity check.
            loadUrl();
        } else if (v.getId() == R.id.back_btn) {
            back();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before any view exists, so addDisposable can be used from onCreateView on.
        mViewModel = getViewModel();
    }

    public void setTitleInChromeMode(String title) {
        if (!okWebView) {
            ((TextView) currView.findViewById(R.id.toolbar_title)).setText(title);
        }

    }

    public void hideBackIcon() {
        if (!okWebView) {
            TextView textView = currView.findViewById(R.id.back_btn);
            textView.setVisibility(View.GONE);
            TextView titleView = currView.findViewById(R.id.toolbar_title);
            // Moves the title's right-side padding to padding_xlarge, using the application
            // context's resources.
            titleView.setPadding(0, 0, MyApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.padding_xlarge), 0);
        }
    }

    public void setCanRefresh(boolean status) {
        // Null until setupDefaultView has run.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(status);
        }
    }

    public void changeFragment(Fragment fragment) {
        changeFragment(fragment, true);
    }

    public void changeFragment(Fragment fragment, Boolean addInBackStack) {
        // If the context does not implement the listener, the switch is silently skipped.
        if (mContext instanceof FragmentSwitchListener) {
            ((FragmentSwitchListener) mContext).onSwitch(fragment, addInBackStack, "", true);
        }
    }

    public abstract int getLayoutId();

    public abstract int getLayoutIdBrowser();

    public abstract V getViewModel();
}
