/*
 * Activity that loads the URL passed in its intent into a web view with JavaScript enabled and
 * file access disabled. It shows the URL in an address bar and reloads from a header button.
 * PaymentWebViewClient is built with mode 0. The activity closes itself when SessionTracker emits
 * WebViewFragment.FINISH_PAGE_WEB_VIEW, and the subscription is disposed in onDestroy.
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
import com.prilavel.base.BaseActivity;
import io.reactivex.disposables.Disposable;

public class WebViewPayment extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra that carries the page URL.
     */
    public final static String url_key = "url";
    ProgressBar progressBar;
    private WebView webviewSample;
    private Animation scale;
    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.activity_web_view_payment, "View_WebViewPayment");

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, or this line throws NullPointerException; a
        // missing key gives a null URL.
        String url = extras.getString(url_key);

        webviewSample = findViewById(R.id.webview);

        System.out.println(" urlPayment :" + url);

        TextView mTextViewHeader = findViewById(R.id.etTitleWebView);
        mTextViewHeader.setText(getString(R.string.paymentBack));

        TextView title = findViewById(R.id.note_tv);

        //set url in header
        setUrlInHeader(url);

        //set ProgressBar
        progressBar = findViewById(R.id.pg_progressBarPayment);

        LinearLayout mainIcon = findViewById(R.id.application_reload_web);
        mainIcon.setOnClickListener(this);
        scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale);
        mainIcon.setAnimation(scale);


        // This activity passes 0 as the client's second argument, while WebViewPaymentActivity
        // passes 1.
        webviewSample.setWebViewClient(new PaymentWebViewClient(this, 0));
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

        // Subscribes after the load is requested, with the same finish value that WebViewFragment
        // listens for.
        observerFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void observerFinish() {
        // Values other than the finish value, compared ignoring case, are ignored.
        disposable = SessionTracker.getInstance().subscribe(shareItem -> {
            if (WebViewFragment.FINISH_PAGE_WEB_VIEW.equalsIgnoreCase(shareItem.value))
                finish();
        });
    }

    /**
     * A second dispose is harmless for an Rx Disposable, so no isDisposed check is needed.
     */
    private void disposObserver() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Static entry for code that holds the activity and needs to change the address bar text.
     */
    public static void setUrlInHeader(WebViewPayment activity, String urlToShow) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposObserver();
    }
}
