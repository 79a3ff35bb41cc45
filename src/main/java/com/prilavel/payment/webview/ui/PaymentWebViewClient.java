/*
 * Bridges WebView page events to a payment screen, with kind choosing which of two activity
 * classes the stored activity is cast to: 0 means WebViewPayment, any other value
 * WebViewPaymentActivity. Page start and finish show and hide that screen's progressBar. SSL
 * errors cancel the load, and resubmitted forms are not posted again. URLs without an http(s)
 * scheme go to another app, while web URLs are left to the WebView and copied into the screen's
 * header. Both kinds run the same steps and differ only in the cast.
 */
package com.prilavel.payment.webview.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavel.base.BaseActivity;

public final class PaymentWebViewClient extends WebViewClient {
    /**
     * Picks the cast target in every callback, so the activity passed in must be of the matching
     * class or each callback throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public PaymentWebViewClient(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * In the WebViewClient contract the first Message is the don't-resend reply, so sending it, as
     * both branches do, keeps the WebView from posting the form data again.
     */
    @Override
    public final void onFormResubmission(WebView webView, Message message, Message message2) {
        switch(kind) {
            case 0:
                java.lang.System.out.println("------------------------ ");
                // The second argument is the "don't resend" message, so the form data is never
                // posted again.
                message.sendToTarget();
                break;
            default:
                java.lang.System.out.println("------------------------ ");
                message.sendToTarget();
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                super.onPageFinished(webView, str);
                ((WebViewPayment) activity).progressBar.setVisibility(View.GONE);
                break;
            default:
                super.onPageFinished(webView, str);
                ((WebViewPaymentActivity) activity).progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                ((WebViewPayment) activity).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                ((WebViewPaymentActivity) activity).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override()
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (kind) {

            case 0:
                // Cancelling on any SslError stops that load, so in either kind no page with a
                // certificate problem is shown.
                sslErrorHandler.cancel();
                break;
            default:
                sslErrorHandler.cancel();
                break;
        }
    }


    @Override()
    public final boolean shouldOverrideUrlLoading(WebView webView, String loadUrl) {
        boolean result = false;
        switch (kind) {
            case 0:

                java.lang.System.out.println(" url : " + loadUrl);
                if (!loadUrl.contains("http://") && !loadUrl.contains("https://")) {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
                    intent.setData(android.net.Uri.parse(loadUrl));
                    try {
                        ((WebViewPayment) activity).startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        // With no app to take the link it is only logged, and result still becomes
                        // true, so the WebView does not try to load a scheme it cannot show.
                        java.lang.System.out.println(" no activity for url : " + loadUrl);
                    }
                    result = true;
                } else if (!loadUrl.contains("pec24")) {
                    // The WebView loads http(s) urls itself; both http(s) branches update the
                    // header url.
                    WebViewPayment.setUrlInHeader((WebViewPayment) activity, loadUrl);
                } else {
                    WebViewPayment.setUrlInHeader((WebViewPayment) activity, loadUrl);
                }
                break;
            default:
                java.lang.System.out.println(" url : " + loadUrl);
                if (!loadUrl.contains("http://") && !loadUrl.contains("https://")) {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
                    intent.setData(android.net.Uri.parse(loadUrl));
                    try {
                        ((WebViewPaymentActivity) activity).startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        java.lang.System.out.println(" no activity for url : " + loadUrl);
                    }
                    result = true;
                } else if (!loadUrl.contains("pec24")) {
                    WebViewPaymentActivity.setUrlInHeader((WebViewPaymentActivity) activity, loadUrl);
                } else {
                    WebViewPaymentActivity.setUrlInHeader((WebViewPaymentActivity) activity, loadUrl);
                }
                break;
        }
        // false lets the WebView load the URL itself; true, set only for non-http(s) links, means
        // this client handled it.
        return result;
    }
}
