/*
 * Tests WebViewPaymentActivity against the stub backend's pages, working through the WebView
 * client that Robolectric's shadow exposes instead of rendering content. The first test follows
 * one page through its life. It checks that the first URL is loaded and shown in the address bar.
 * A backend link is let through while the bar follows it, and a custom-scheme link is re-sent as a
 * VIEW intent. Finally a SessionTracker event named finisPaymentWebView closes the activity. The
 * second test checks the reply to a form resubmission.
 */
package com.prilavel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import app.model.ShareItem;
import app.session.SessionTracker;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.webview.ui.WebViewPaymentActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The gateway page inside the app, opened with the intent SubscriptionPaymentFragment builds: the page loads, web links stay, other links are re-sent as VIEW, a finish event closes it. */
@RunWith(RobolectricTestRunner.class)
public class GatewayPageTest {

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  @Test
  public void pageLoadsAndAppLinksLeaveTheWebView() {
    String page = System.getProperty("backend.url") + "pages/buy.html";
    WebViewPaymentActivity a = Robolectric.buildActivity(WebViewPaymentActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), WebViewPaymentActivity.class).putExtra("url", page)).setup().get();
    WebView web = a.findViewById(R.id.webview);
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    assertEquals(page, ((EditText) a.findViewById(R.id.editText_address_bar)).getText().toString());

    WebViewClient client = shadowOf(web).getWebViewClient();
    String next = System.getProperty("backend.url") + "pages/rank.html";
    // Returning false leaves the load to the WebView, which the shadow does not record as loadUrl,
    // so the last loaded URL stays the first page while the address bar already shows the new one.
    assertFalse(client.shouldOverrideUrlLoading(web, next));
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    assertEquals(next, ((EditText) a.findViewById(R.id.editText_address_bar)).getText().toString());

    String back = "babonnaeim://confirm?r=1&e=2&u=3&x=4&w=5";
    // Returning true means the client took the link: it is re-sent unchanged, query included, as
    // the VIEW intent's data, and nothing loads.
    assertTrue(client.shouldOverrideUrlLoading(web, back));
    Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(back, String.valueOf(view.getData()));
    assertEquals(page, shadowOf(web).getLastLoadedUrl());

    SessionTracker.getInstance().submit(new ShareItem("", "finisPaymentWebView", "finisPaymentWebView"));
    // Idling lets the finish event's posted delivery run before isFinishing is checked.
    ShadowLooper.idleMainLooper();
    assertTrue(a.isFinishing());
  }

  @Test
  public void reloadingAPostedPageDoesNotPostAgain() {
    WebViewPaymentActivity a = Robolectric.buildActivity(WebViewPaymentActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), WebViewPaymentActivity.class).putExtra("url", System.getProperty("backend.url") + "pages/buy.html")).setup().get();
    WebView web = a.findViewById(R.id.webview);
    StringBuilder sent = new StringBuilder();
    // The handler records each message's what. The dontResend message is made with 0 and resend
    // with 1, so "0" means only dontResend was sent, exactly once.
    Handler handler = new Handler(Looper.getMainLooper(), m -> {
      sent.append(m.what);
      return true;
    });
    shadowOf(web).getWebViewClient().onFormResubmission(web, handler.obtainMessage(0), handler.obtainMessage(1));
    ShadowLooper.idleMainLooper();
    assertEquals("0", sent.toString());
  }
}
