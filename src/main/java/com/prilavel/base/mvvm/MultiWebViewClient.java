/*
 * One WebViewClient serving five hosts, chosen by kind: 0 for a BaseMVVMWebView, 1 for a
 * WebViewState, and 2 to 4 for the questions, category-video and favorite-video fragments. Each
 * callback switches on kind and casts target to that host's type, so kind and target must agree or
 * a ClassCastException follows. Page start and finish toggle the host's loading indicator or page
 * visibility. Errors go to the host's internet-error display, and link clicks go to AppLinkHandler
 * or the host's own handler. Kind 1 throws IllegalStateException when its controller is unset.
 */
package com.prilavel.base.mvvm;

import com.prilavel.babonnaeim.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavel.profile.ui.profile.ProfileFragment;
import com.prilavel.support.ui.fragment.QuestionsFragment;
import com.prilavel.video.ui.fragment.CategoryVideoFragment;
import com.prilavel.video.ui.fragment.FavoriteVideoFragment;

import app.core.AppLinkHandler;
import app.profile.LoadingController;
import app.ui.state.ErrorModel;
import app.webview.WebViewState;

public final class MultiWebViewClient extends WebViewClient {

    /**
     * Public and mutable; changing it after construction changes how every callback casts target.
     */
    public int kind;
    public final Object target;

    public MultiWebViewClient(BaseMVVMWebView baseMVVMWebView) {
        this(0, baseMVVMWebView);
    }

    /**
     * Kinds 2, 3 and 4 have typed constructors; kind 1 can only be built through the (int, Object)
     * constructor below.
     */
    public MultiWebViewClient(QuestionsFragment questionsFragment) {
        this(2, questionsFragment);
    }

    public MultiWebViewClient(CategoryVideoFragment categoryVideoFragment) {
        this(3, categoryVideoFragment);
    }

    public MultiWebViewClient(FavoriteVideoFragment favoriteVideoFragment) {
        this(4, favoriteVideoFragment);
    }

    @Override
    public final void onFormResubmission(WebView view, Message message, Message resend) {
        // Kinds 2 to 4 resend the form without asking. Kind 0 (which hosts the payment pages)
        // never resends it, and other kinds use the default handling, which does not resend.
        switch (kind) {
            case 0:
                // Prints a separator line to standard output before replying.
                System.out.println("------------------------ ");
                message.sendToTarget();
                return;
            case 2:
                System.out.println("------------------------ ");
                resend.sendToTarget();
                return;
            case 3:
                System.out.println("------------------------ ");
                resend.sendToTarget();
                return;
            case 4:
                System.out.println("------------------------ ");
                resend.sendToTarget();
                return;
            default:
                super.onFormResubmission(view, message, resend);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (kind) {
            // dismissLoading hides both indicators, then onWebPageFinished stops the refresh
            // spinner again, after the default handling has run.
            case 0:
                super.onPageFinished(webView, url);
                BaseMVVMWebView baseMVVMWebView = (BaseMVVMWebView) target;
                BaseMVVMWebView.dismissLoading(baseMVVMWebView);
                baseMVVMWebView.onWebPageFinished();
                return;
            // The loading flag is cleared before the default handling; a missing controller throws
            // instead.
            case 1:
                LoadingController loadingController = ((WebViewState) target).controller;
                if (loadingController != null) {
                    loadingController.setLoading(false);
                    super.onPageFinished(webView, url);
                    return;
                }
                throw new IllegalStateException("webViewListener has not been initialized");
            case 2:
                super.onPageFinished(webView, url);
                QuestionsFragment.getProgressBar((QuestionsFragment) target).setVisibility(View.GONE);
                return;
            case 3:
                super.onPageFinished(webView, url);
                CategoryVideoFragment.getProgressBar((CategoryVideoFragment) target).setVisibility(View.GONE);
                return;
            // Covers kind 4 and any unknown kind, all cast to FavoriteVideoFragment.
            default:
                super.onPageFinished(webView, url);
                FavoriteVideoFragment.getProgressBar((FavoriteVideoFragment) target).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (kind) {
            case 0:
                BaseMVVMWebView baseMVVMWebView = (BaseMVVMWebView) target;
                // Undoes the GONE set by handleInternetError, so a retry shows the page again.
                BaseMVVMWebView.getSwipeRefreshLayout(baseMVVMWebView).setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, bitmap);
                baseMVVMWebView.onWebPageStarted();
                return;
            case 1:
                LoadingController loadingController = ((WebViewState) target).controller;
                if (loadingController != null) {
                    // Marks loading before the default handling; a missing controller throws.
                    loadingController.setLoading(true);
                    super.onPageStarted(webView, url, bitmap);
                    return;
                }
                throw new IllegalStateException("webViewListener has not been initialized");
            case 2:
                // The page reappears whenever a load starts.
                QuestionsFragment.getWebView((QuestionsFragment) target).setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, bitmap);
                return;
            case 3:
                CategoryVideoFragment.getWebView((CategoryVideoFragment) target).setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, bitmap);
                return;
            default:
                FavoriteVideoFragment.getWebView((FavoriteVideoFragment) target).setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0:
                // Routes to handleInternetError, which shows the error view, hides the swipe
                // layout and hides the indicators.
                super.onReceivedError(webView, errorCode, description, failingUrl);
                ((BaseMVVMWebView) target).handleInternetError();
                return;
            case 1:
                LoadingController loadingController = ((WebViewState) target).controller;
                if (loadingController != null) {
                    // A failure while showing the error page is printed and swallowed, so the
                    // default handling still runs.
                    try {
                        loadingController.fragment.manageSubscriptionError(new ErrorModel(R.string.error_internet, R.string.subscription_error_page_description, R.string.btn_try_again, false));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    return;
                }
                throw new IllegalStateException("webViewListener has not been initialized");
            case 2:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                QuestionsFragment.showInternetError((QuestionsFragment) target);
                return;
            case 3:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                CategoryVideoFragment.showInternetError((CategoryVideoFragment) target);
                return;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                FavoriteVideoFragment.showInternetError((FavoriteVideoFragment) target);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The default WebViewClient handling cancels the load on an SSL error.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (kind) {
            case 0:
                // Defers to the fragment, which returns true only when AppLinkHandler reports code
                // 1.
                return ((BaseMVVMWebView) target).shouldOverrideUrlLoading(url);
            case 1:
                WebViewState webViewState = (WebViewState) target;
                // Once loaded, links go through AppLinkHandler; before that, the profile fragment
                // clears its last update time and decides through manageUri.
                if (webViewState.loaded) {
                    Context context = webViewState.context;
                    if (new AppLinkHandler(context).openLink(url, context).code == 1) {
                        return true;
                    }
                    return false;
                }
                LoadingController loadingController = webViewState.controller;
                if (loadingController != null) {
                    ProfileFragment profileFragment = loadingController.fragment;
                    profileFragment.getProfileViewModel().clearLastTimeUpdate();
                    return profileFragment.manageUri(url);
                }
                throw new IllegalStateException("webViewListener has not been initialized");
            // Kind 2 has no case here, so its links fall to the default handling.
            case 3:
                CategoryVideoFragment categoryVideoFragment = (CategoryVideoFragment) target;
                if (new AppLinkHandler(categoryVideoFragment.mContext).openLink(url, categoryVideoFragment.mContext).code == 1) {
                    return true;
                }
                return false;
            case 4:
                FavoriteVideoFragment favoriteVideoFragment = (FavoriteVideoFragment) target;
                if (new AppLinkHandler(favoriteVideoFragment.mContext).openLink(url, favoriteVideoFragment.mContext).code == 1) {
                    return true;
                }
                return false;
            default:
                // Unmatched kinds get the default result.
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * General constructor; the typed constructors delegate here with fixed kinds.
     */
    public MultiWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
