/*
 * Opens the support screen directly with a tab extra and checks what its two pages show. It covers
 * the tab count and the selected page, the address the FAQ page's WebView loads together with that
 * page's content fetched over HTTP, and the login prompt on the ticket page when no token is
 * stored.
 */
package com.prilavel.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.support.ui.SupportActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Support opens on its tabs (tickets, FAQ); logged out, the ticket list asks for login. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

  @Test
  public void opensOnTheAskedTab() {
    SupportActivity a = Robolectric.buildActivity(SupportActivity.class, new Intent().putExtra("tab", 1)).setup().get();
    // Lets the pager apply the requested page before getCurrentItem is read.
    ShadowLooper.idleMainLooper();
    assertEquals(2, ((TabLayout) a.findViewById(R.id.tab_layout_sliding_tabs)).getTabCount());
    assertEquals(1, ((ViewPager2) a.findViewById(R.id.tab_layout_view_pager)).getCurrentItem());
  }

  @Test
  public void faqTabLoadsTheFaqPageOfTheBackend() throws Exception {
    // The FAQ address points at this backend, so it is started here; the other two tests reach no
    // server.
    com.prilavel.stubs.Backend.start();
    SupportActivity a = Robolectric.buildActivity(SupportActivity.class, new Intent().putExtra("tab", 1)).setup().get();
    View root = a.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    ShadowLooper.idleMainLooper();
    // Robolectric's WebView shadow records the last loaded URL without fetching it, so the page is
    // fetched below with a plain HTTP request.
    String url = Shadows.shadowOf((android.webkit.WebView) a.findViewById(R.id.web_view_faq)).getLastLoadedUrl();
    assertTrue(url, url.startsWith("http://127.0.0.1:"));
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
    assertEquals(200, c.getResponseCode());
    assertTrue(new String(c.getInputStream().readAllBytes()).contains("Frequently asked questions"));
  }

  @Test
  public void loggedOutTicketListAsksForLogin() {
    // An empty token is the logged-out state that makes the ticket page show its prompt.
    app.prefs.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveToken("");
    SupportActivity a = Robolectric.buildActivity(SupportActivity.class, new Intent().putExtra("tab", 0)).setup().get();
    View root = a.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    ShadowLooper.idleMainLooper();
    View prompt = a.findViewById(R.id.includeLoginToSeeTickets);
    assertEquals(View.VISIBLE, prompt.getVisibility());
    a.findViewById(R.id.btnLoginTicket).performClick();
    // The login button must start the payment activity, which is read from the application's queue
    // of started activities.
    Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
  }
}
