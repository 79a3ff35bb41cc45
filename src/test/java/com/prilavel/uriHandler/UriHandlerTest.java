/*
 * Drives the two link-relay activities with Robolectric and reads the intent each one starts next.
 * A link arriving as a VIEW intent and a link carried in a push extra named "uri" are both
 * expected to come out as a VIEW intent with an app link. A push link without the path prefix
 * passes through unchanged. Every case also requires the relay activity to finish, whether or not
 * it starts anything.
 */
package com.prilavel.uriHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Outside links and push links are rewritten to babonnaeim:// links and re-sent as VIEW. */
@RunWith(RobolectricTestRunner.class)
public class UriHandlerTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Runs the handler through setup and asserts it has already finished. It then returns the next
   * started intent from the application shadow, or null when nothing was started.
   */
  private Intent relayed(Class<? extends Activity> handler, Intent in) {
    Activity a = Robolectric.buildActivity(handler, in).setup().get();
    assertTrue(a.isFinishing());
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void webLinkOpensTheAppLinkAfterTheQueryMark() {
    // Trace: the text after the first '?' is "setting?tab=display&v=29"; the expected result keeps
    // "setting?tab=display" behind the app scheme and drops the trailing v parameter.
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.example/app?setting?tab=display&v=29"))
        .setPackage(app.getPackageName());
    // Checks that the manifest routes this VIEW intent, limited to the app's package, to the relay
    // activity.
    assertEquals(UriHandlerActivity.class.getName(),
        app.getPackageManager().resolveActivity(in, 0).activityInfo.name);
    Intent out = relayed(UriHandlerActivity.class, in);
    assertEquals(Intent.ACTION_VIEW, out.getAction());
    assertEquals("babonnaeim://setting?tab=display", out.getDataString());
  }

  @Test
  public void pushLinkAfterPathPrefixBecomesAppLink() {
    // The path after the "/b/" prefix, "payment?tab=consume", becomes the app link, and the v
    // parameter is again dropped.
    Intent out = relayed(FcmUriHandler.class, new Intent().putExtra("uri", "https://x.example/b/payment?tab=consume&v=3"));
    assertEquals("babonnaeim://payment?tab=consume", out.getDataString());
  }

  @Test
  public void pushLinkWithoutPrefixIsSentAsGiven() {
    assertEquals("https://x.example/page",
        relayed(FcmUriHandler.class, new Intent().putExtra("uri", "https://x.example/page")).getDataString());
  }

  @Test
  public void pushLinkWithASegmentEndingInBIsSentAsGiven() {
    // "/web/" ends in "b/" but is not the prefix, so the link stays as it is.
    assertEquals("https://x.example/web/page",
        relayed(FcmUriHandler.class, new Intent().putExtra("uri", "https://x.example/web/page")).getDataString());
  }

  @Test
  public void nothingToOpenOnlyFinishes() {
    assertNull(relayed(UriHandlerActivity.class, new Intent()));
    assertNull(relayed(FcmUriHandler.class, new Intent().putExtra("other", 1)));
  }

  @Test
  public void pushLinkNoAppAnswersStillFinishes() {
    // With activity checking on, Robolectric makes starting an intent that no activity resolves
    // throw; the handler must still finish, and nothing is recorded.
    shadowOf(app).checkActivities(true);
    assertNull(relayed(FcmUriHandler.class, new Intent().putExtra("uri", "nothing://here")));
  }
}
