/*
 * Opens the home activity, switches to its media tab and checks that the tab's web view loads the
 * page given by the media.url system property. It then calls the web view client's URL hook
 * directly with links carrying different openType values and watches the intents the application
 * starts. The openType parameter is stripped from each link the hook routes. The property is
 * cleared after the test so that other tests do not load this page.
 */
package com.prilavel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.fragment.app.Fragment;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.media.ui.MediaFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's media tab shows the media page (setting media.url) and routes its links by openType. */
@RunWith(RobolectricTestRunner.class)
public class MediaTabTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void tearDown() {
    System.clearProperty("media.url");
  }

  /**
   * Pops the next started intent as "action data", or returns null when none is left.
   */
  private String opened() {
    Intent i = shadowOf(app).getNextStartedActivity();
    return i == null ? null : i.getAction() + " " + i.getDataString();
  }

  @Test
  public void mediaTabLoadsThePageAndRoutesLinksByOpenType() throws Exception {
    String page = "http://127.0.0.1:9/media.html";
    System.setProperty("media.url", page);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    home.findViewById(R.id.menu_item_navigation_media).performClick();
    // Runs the pending fragment transaction so the media fragment and its web view exist.
    shadowOf(Looper.getMainLooper()).idle();
    MediaFragment media = null;
    for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MediaFragment) media = (MediaFragment) f;
    WebView web = media.getView().findViewById(R.id.webView);
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    // Drains the intents started during launch so that each later opened() check sees only what
    // one link caused.
    while (opened() != null) { }

    WebViewClient client = shadowOf(web).getWebViewClient();
    // openType=webView: the hook takes the link and reloads it in the same web view without the
    // parameter, and starts nothing.
    assertTrue(client.shouldOverrideUrlLoading(web, "http://content.example/clip?openType=webView&id=3"));
    assertEquals("http://content.example/clip?id=3", shadowOf(web).getLastLoadedUrl());
    assertNull(opened());
    assertTrue(client.shouldOverrideUrlLoading(web, "http://content.example/clip?openType=browser&id=3"));
    // openType=browser: the link is sent out as a VIEW intent with only id=3 left in the query.
    assertEquals(Intent.ACTION_VIEW + " http://content.example/clip?id=3", opened());
    // no browser here offers custom tabs: the link goes to the browser
    assertTrue(client.shouldOverrideUrlLoading(web, "http://content.example/clip?openType=customChrome"));
    // When openType was the only parameter, the '?' is removed as well.
    assertEquals(Intent.ACTION_VIEW + " http://content.example/clip", opened());
    // any other openType: the app's own link handler
    assertTrue(client.shouldOverrideUrlLoading(web, "babonnaeim://download?openType=app"));
    assertEquals(Intent.ACTION_VIEW + " babonnaeim://download", opened());
    // no openType: the page's own web view follows the link
    assertFalse(client.shouldOverrideUrlLoading(web, "http://content.example/other"));
    // Returning false lets the web view load the link itself, so no intent is started.
    assertNull(opened());
  }
}
