/*
 * Shows an online-payment page in a WebView, loading a URL taken from the launching intent's
 * extras and mirroring each web URL it navigates to into an editable header field.
 * PaymentWebViewClient keeps http and https navigation inside the WebView and hands any other
 * scheme to the system as a browsable VIEW intent. It also shows the progress bar during each load
 * and cancels loads that hit certificate errors. An event-bus subscription made at the end of
 * onCreate finishes the activity on a matching event and is disposed in onDestroy.
 */
package com.prilavel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;

import rxbus.EventBus;

import busmodel.PermissionSettingResult;

import io.reactivex.disposables.Disposable;

public class WebViewPayment extends BaseActivity implements View.OnClickListener {

    public static final String url_key = "url";
    public ProgressBar progressBar;
    private WebView webviewSample;
    private Animation scale;
    /**
     * Holds the finish-event subscription from observerFinish so that onDestroy can release it; it
     * stays null until onCreate reaches that call.
     */
    private Disposable disposable;

    private void disposObserver() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Looks the field up on every call; it first shows the URL from onCreate and then each web URL
     * the client lets through.
     */
    private void setUrlInHeader(String url) {
        EditText etUrl = findViewById(R.id.webview_url_edt);
        etUrl.setText(url);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the reload control is registered with this listener; its scale animation plays
        // while the current page reloads.
        if (id == R.id.reloadBtn) {
            v.startAnimation(scale);
            webviewSample.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setLayoutView(R.layout.webview, "View_WebViewPayment");

        Bundle bundle = this.getIntent().getExtras();
        // The launching intent must carry extras holding the page address under url_key, because
        // getExtras() is dereferenced directly.
        String url = bundle.getString(url_key);

        webviewSample = findViewById(R.id.webview);

        System.out.println(" urlPayment :" + url);

        TextView tvHeader = findViewById(R.id.etTitleWebView);
        tvHeader.setText(getString(R.string.online_payment));

        TextView tvNote = findViewById(R.id.note_tv);

        setUrlInHeader(url);

        progressBar = findViewById(R.id.progressBar1);
        LinearLayout reloadBtn = findViewById(R.id.reloadBtn);
        reloadBtn.setOnClickListener(this);

        //animation
        scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in);
        reloadBtn.setAnimation(scale);

        // The client is attached before loadUrl, so the first load already goes through the scheme
        // routing and the progress bar.
        webviewSample.setWebViewClient(new PaymentWebViewClient());

        WebSettings settings = webviewSample.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        webviewSample.loadUrl(url);
        webviewSample.requestFocus(View.FOCUS_DOWN);
        observerFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the bus lambda from calling finish() on this destroyed activity.
        disposObserver();
    }

    private void observerFinish() {
        // Each bus event is cast to PermissionSettingResult before its eventType is compared with
        // the finish key, so the subscriber relies on the bus carrying only that type.
        disposable = EventBus.getInstance().subscribe(type -> {
            if ("finisPaymentWebView".equals(((PermissionSettingResult<?>) type).eventType))
                finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public final class PaymentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(" url : " + url);
            if (url.contains("http://") || url.contains("https://")) {
                // Both branches return false so the WebView carries on with the navigation itself.
                if (!url.contains("pec24")) {
                    setUrlInHeader(url);
                    return false;
                } else {
                    setUrlInHeader(url);
                    return false;
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the target to be resolved from the
                // data URI and the browsable category alone.
                intent.setComponent(null);
                intent.setSelector(null);
                // If no app handles the scheme, the navigation is dropped.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true tells the WebView that the app took the URL over, so it never tries
            // to load the non-web scheme itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            System.out.println("------------------------ ");
            // A repeated form POST is never resent.
            dontResend.sendToTarget();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load; no path proceeds past it.
            handler.cancel();
        }
    }
}
