/*
 * Handles a confirmation deep link. On start it pulls five positional values from the link's query
 * string, stores them as an activation and opens PaymentActivity's web view page on the decoded
 * last value. It then launches a background coroutine and closes itself at once. Any parsing
 * problem is swallowed, so a malformed link stores nothing and only the coroutine and finishPage
 * run.
 */
package com.prilavel.payment.pay.util.mth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.prilavel.base.BaseActivity;
import com.prilavel.payment.PaymentActivity;

import app.activation.ActivationManager;
import app.core.AppSettings;
import app.model.ShareItem;
import app.navigation3.DeepLinkTarget;
import app.session.SessionTracker;

import payment.ConfirmPaymentCompanion;
import payment.ConfirmPaymentSuspendLambda;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.prilavel.babonnaeim.R;
public final class ConfirmPaymentMth extends BaseActivity {
    private static final int EQUATION_INDEX = 1;
    private static final int EXPIRE_DATE_INDEX = 3;
    private static final int REGISTER_ID_INDEX = 0;
    private static final int USER_ID_INDEX = 2;
    private static final int WEB_LINK_INDEX = 4;
    public static final ConfirmPaymentCompanion Companion = new ConfirmPaymentCompanion();

    /**
     * Values are taken by position, not by key, so the query must hold at least five key=value
     * pairs in a fixed order.
     */
    private final void saveDataAndOpenProfile(Uri uri) {
        String uriText = String.valueOf(uri);
        try {
            // A link without "?" makes indexOf return -1, and substring(-1) throws. The outer
            // catch absorbs this, so nothing is stored.
            String query = uriText.substring(uriText.indexOf("?"));
            if (uriText.contains("&")) {
                // The first part keeps the leading "?", as in "?r=1". Only the text after "=" is
                // used, so this does no harm. A link with fewer than five parts throws out of
                // bounds and is silently ignored.
                String[] queryParts = split(query, "&");
                // Index [1] keeps only the text between the first and second "="; for "k=a=b" the
                // value is "a".
                String registerId = split(queryParts[0], "=")[1];
                String equation = split(queryParts[1], "=")[1];
                String userId = split(queryParts[2], "=")[1];
                String expireDate = split(queryParts[3], "=")[1];
                String webLink = split(queryParts[4], "=")[1];
                try {
                    // If decoding fails, the raw, still-encoded link is kept.
                    String decode = URLDecoder.decode(webLink, "UTF-8");
                    webLink = decode;
                } catch (UnsupportedEncodingException unused) {
                }
                ActivationManager activationManager = new ActivationManager(this);
                activationManager.storeActivation(registerId, equation, expireDate, true, "", userId, false);
                openPaymentStatus(webLink);
                String trialLog = " Constants.isTrial :" + AppSettings.enabled;
                System.out.println(trialLog);
            }
        } catch (Exception unused2) {
        }
    }

    // Splits the input around the delimiter pattern and drops trailing empty parts.
    private static String[] split(CharSequence input, String delimiter) {
        Matcher matcher = Pattern.compile(delimiter).matcher(input);
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (matcher.find()) {
            parts.add(input.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        }
        parts.add(input.subSequence(start, input.length()).toString());
        int size = parts.size();
        while (size > 0 && parts.get(size - 1).length() == 0) {
            size--;
        }
        return parts.subList(0, size).toArray(new String[0]);
    }

    private final void openPaymentStatus(String url) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("keyFragment", "web_view_page");
        intent.putExtra("url_target_key", DeepLinkTarget.FACTOR);
        intent.putExtra("url", url);
        intent.addFlags(335544320);
        startActivity(intent);
    }

    private final void finishPage() {
        // Publishes a finish event through SessionTracker before the activity closes.
        SessionTracker.getInstance().submit(new ShareItem("finisPaymentWebView", "finisPaymentWebView"));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutView(R.layout.activity_confirm_payment_mth, "View_confirmPaymentMth");
        Intent intent = getIntent();
        // Only a launch carrying a data URI stores anything. Without one, the activity still runs
        // the coroutine and closes.
        if (intent.getData() != null) {
            saveDataAndOpenProfile(intent.getData());
        }
        // The coroutine runs on a freshly created IO scope with no job tied to this activity, so
        // finishing on the next line does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmPaymentSuspendLambda(this));
        finishPage();
    }
}
