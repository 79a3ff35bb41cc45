/*
 * Opens an online-payment page in a WebView from a URL carried in the launching intent, and keeps
 * a header field showing the URL of each web navigation. ActivityWebViewClient keeps http and
 * https loads in the WebView and sends other schemes to the system as a browsable VIEW intent. It
 * also shows the progress bar during loads, declines form resubmission and cancels loads with
 * certificate errors. initObserver subscribes to the event bus at the start of onCreate. An event
 * whose name matches FINISH_PAYMENT_WEB_VIEW calls finishPage, which releases the subscription and
 * closes the activity; onDestroy releases it too if it is still held.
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

import font.TypefaceManager;

import io.reactivex.disposables.Disposable;

public class WebViewPaymentActivity extends BaseActivity implements View.OnClickListener {

    public static final String url_key = "url";
    /**
     * The event name that closes this screen; it is compared with eventName ignoring case, so
     * "FinisPaymentWebView" matches as well.
     */
    public final static String FINISH_PAYMENT_WEB_VIEW = "finisPaymentWebView";
    public ProgressBar progressBar;
    private WebView webviewSample;
    private Animation scale;
    /**
     * Set by initObserver and released by disposeObserver, which is called from both finishPage
     * and onDestroy.
     */
    private Disposable finishDisposable;

    /**
     * This can run twice, first from finishPage and then from onDestroy; the null and isDisposed
     * checks make the second call do nothing.
     */
    private void disposeObserver() {

        // The dispose call is skipped when the disposable is already disposed.
        if (finishDisposable != null && !finishDisposable.isDisposed()) {
            finishDisposable.dispose();
        }
    }

    private void initObserver() {

        finishDisposable = EventBus.getInstance().subscribe(event -> {
            // Each event is cast to PermissionSettingResult unchecked, so every event on this bus
            // must be of that type.
            if (FINISH_PAYMENT_WEB_VIEW.equalsIgnoreCase(((PermissionSettingResult<?>) event).eventName)) {
                finishPage();
            }
        });
    }

    private void setUrlInHeader(String url) {
        EditText etUrl = findViewById(R.id.webview_url_edt);
        etUrl.setText(url);
    }

    public void finishPage() {
        // Releasing first stops further bus events from reaching this activity while finish()
        // completes.
        disposeObserver();
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reloadBtn) {
            v.startAnimation(scale);
            webviewSample.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setLayoutView(R.layout.webview, "View_PaymentWebView");
        // Subscribes before the intent and views are read, so the finish listener is active for
        // the whole setup.
        initObserver();

        Bundle bundle = this.getIntent().getExtras();
        // The launching intent must carry extras holding the address under url_key, because
        // getExtras() is dereferenced directly.
        String url = bundle.getString(url_key);

        webviewSample = findViewById(R.id.webview);

        System.out.println(" urlPayment :" + url);

        TextView tvHeader = findViewById(R.id.etTitleWebView);
        // The same shared typeface is applied to the title and to the note text below.
        tvHeader.setTypeface(TypefaceManager.getTypeface());
        tvHeader.setText(getString(R.string.online_payment));


        TextView tvNote = findViewById(R.id.note_tv);
        tvNote.setTypeface(TypefaceManager.getTypeface());

        setUrlInHeader(url);

        progressBar = findViewById(R.id.progressBar1);
        LinearLayout reloadBtn = findViewById(R.id.reloadBtn);
        reloadBtn.setOnClickListener(this);

        //animation
        scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in);
        reloadBtn.setAnimation(scale);

        // Set before loadUrl, so the first page load already goes through the client's routing and
        // progress handling.
        webviewSample.setWebViewClient(new WebViewPaymentActivity.ActivityWebViewClient());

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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy(); this does nothing if finishPage already released it.
        disposeObserver();
        super.onDestroy();
    }

    /**
     * Reads progressBar and calls setUrlInHeader on the enclosing activity.
     */
    public final class ActivityWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(" url : " + url);
            if (url.contains("http://") || url.contains("https://")) {
                // Both branches return false and let the WebView continue by itself.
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
                // With no explicit component or selector, the system picks the target from the URI
                // and the browsable category.
                intent.setComponent(null);
                intent.setSelector(null);
                // No handler for the scheme raises ActivityNotFoundException, which is ignored
                // here.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
            // true marks the URL as handled by the app, so the WebView never loads a non-web
            // scheme itself.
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
            // Every certificate error cancels the load; no case proceeds.
            handler.cancel();
        }
    }
}
