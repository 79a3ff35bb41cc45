/*
 * Groups a WebView with its context and loading controller; loaded starts true, while webView and
 * controller stay null until set.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import app.profile.LoadingController;

public final class WebViewState {
    public WebView webView;
    public boolean loaded = true;
    public final Context context;
    public LoadingController controller;

    public WebViewState(final Activity context)
    {
        this.context = context;
    }

}
