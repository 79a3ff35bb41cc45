/*
 * Routes each LiveData value to one WebViewFragment forward handler, chosen by the kind fixed at
 * construction, and casts the raw Object to the type that handler takes.
 */
package com.prilavel.payment.webview.ui;

import androidx.lifecycle.Observer;

import app.navigation3.MessageKind;

public final class WebViewObserver implements Observer {
    public final int kind;
    public final WebViewFragment fragment;

    public WebViewObserver(WebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 7 each map to their own handler, and any other value, such as 8 or -1, falls
        // to forwardOpenWebView; a value of the wrong type, like a Boolean under kind 1, throws
        // ClassCastException, so kind must match the observed stream.
        switch(this.kind) {
            case 0:
                WebViewFragment.forwardProgressView(fragment, (java.lang.Boolean) obj);
                break;
            case 1:
                WebViewFragment.forwardOpenBrowser(fragment, (java.lang.String) obj);
                break;
            case 2:
                WebViewFragment.forwardPageTitle(fragment, (java.lang.String) obj);
                break;
            case 3:
                WebViewFragment.forwardManageActiveDevice(fragment, (java.lang.Boolean) obj);
                break;
            case 4:
                WebViewFragment.forwardConfirmDialog(fragment, (java.lang.String) obj);
                break;
            case 5:
                WebViewFragment.forwardShowConfirmDialog(fragment, (MessageKind) obj);
                break;
            case 6:
                WebViewFragment.forwardInternetError(fragment, (java.lang.Boolean) obj);
                break;
            case 7:
                WebViewFragment.forwardActivationStatus(fragment, (java.lang.Boolean) obj);
                break;
            default:
                WebViewFragment.forwardOpenWebView(fragment, (java.lang.String) obj);
                break;
        }
    }
}
