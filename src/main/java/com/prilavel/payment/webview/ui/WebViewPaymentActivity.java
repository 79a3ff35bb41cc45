/*
 * Payment web page activity: it loads the intent's URL into a web view with JavaScript on and file
 * access off, with PaymentWebViewClient in mode 1. The address bar shows the URL and the header
 * button reloads the page. The activity closes only on SessionTracker's FINISH_PAYMENT_WEB_VIEW
 * signal, which differs from the one WebViewFragment and WebViewPayment use. Closing goes through
 * finishPage, which disposes the subscription before finishing; onDestroy disposes it too.
 */
package com.prilavel.payment.webview.ui;

import com.prilavel.babonnaeim.R;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.session.SessionTracker;
import com.bumptech.glide.ApiClientBase;
import com.prilavel.base.BaseActivity;
import app.model.ShareItem;
import io.reactivex.disposables.Disposable;

public class WebViewPaymentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra that carries the page URL.
     */
    public final static String url_key = "url";
    /**
     * Differs from WebViewFragment.FINISH_PAGE_WEB_VIEW, so this activity and the fragment close
     * on separate signals.
     */
    public final static String FINISH_PAYMENT_WEB_VIEW = "finisPaymentWebView";

    ProgressBar progressBar;
    private WebView webviewSample;
    private Animation scale;
    private Disposable finishDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.activity_web_view_payment, "View_PaymentWebView");
        // The subscription is registered before the page loads, so a finish published during
        // loading is still received. It is disposed through finishPage or onDestroy.
        initObserver();

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, or this line throws NullPointerException.
        String url = extras.getString(url_key);

        webviewSample = findViewById(R.id.webview);

        System.out.println(" urlPayment :" + url);

        TextView mTextViewHeader = findViewById(R.id.etTitleWebView);
        // The header and note texts share the medium typeface from ApiClientBase.
        mTextViewHeader.setTypeface(ApiClientBase.mediumTypeface());
        mTextViewHeader.setText(getString(R.string.paymentBack));

        final TextView title = findViewById(R.id.note_tv);
        title.setTypeface(ApiClientBase.mediumTypeface());

        //set url in header
        setUrlInHeader(url);

        //set ProgressBar
        progressBar = findViewById(R.id.pg_progressBarPayment);

        LinearLayout mainIcon = findViewById(R.id.application_reload_web);
        mainIcon.setOnClickListener(this);
        scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale);
        mainIcon.setAnimation(scale);


        // The mode value 1 is the only difference from WebViewPayment's client setup.
        webviewSample.setWebViewClient(new PaymentWebViewClient(this, 1));
        WebSettings webSettings = webviewSample.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // File-URL pages can reach neither other files nor other origins, even with JavaScript
        // enabled.
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webviewSample.loadUrl(url);
        webviewSample.requestFocus(View.FOCUS_DOWN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops late signals from reaching a dying activity;
        // after finishPage, the isDisposed check makes this a no-op.
        disposeObserver();
        super.onDestroy();
    }

    private void initObserver() {
        finishDisposable = SessionTracker.getInstance().subscribe(this::handleFinishWebView);
    }

    private void disposeObserver() {
        if (finishDisposable != null && !finishDisposable.isDisposed()) {
            finishDisposable.dispose();
        }
    }

    /**
     * Static entry for code that holds the activity and needs to change the address bar text.
     */
    public static void setUrlInHeader(WebViewPaymentActivity activity, String urlToShow) {
        activity.setUrlInHeader(urlToShow);
    }

    private void setUrlInHeader(String urlToShow) {
        EditText editTextUrl = findViewById(R.id.editText_address_bar);
        editTextUrl.setText(urlToShow);
    }

    @Override
    public void onClick(View v) {
        // Replays the scale animation as feedback, then reloads the current page.
        if (v.getId() == R.id.application_reload_web) {
            v.startAnimation(scale);
            webviewSample.reload();
        }

    }

    /**
     * Disposes before finish(), so a repeated signal cannot call finish again.
     */
    public void finishPage() {
        disposeObserver();
        finish();
    }

    private void handleFinishWebView(ShareItem shareItem) throws Exception {
        // The comparison ignores case; every other value leaves the page open.
        if (FINISH_PAYMENT_WEB_VIEW.equalsIgnoreCase(shareItem.value)) {
            finishPage();
        }
    }
}
