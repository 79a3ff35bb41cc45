/*
 * Opens ShareActivity with share links and checks what it starts. A video_share link with url and
 * title must start a chooser whose text holds the title before the url, and the activity must
 * finish; a link without a url or for another page starts nothing.
 */
package com.prilavel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.prilavel.share.ui.ShareActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video-share link opens the share sheet with "title / url", and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String link) {
    // An explicit intent with the link as its data, taken through resume by setup.
    return Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class).setData(Uri.parse(link)))
        .setup().get();
  }

  @Test
  public void videoLinkIsSharedAsTitleAndUrl() {
    Activity a = open("babonnaeim://share?page=video_share&url=https://v.example/v/12&title=Night%20prayer");
    assertTrue(a.isFinishing());
    Intent chooser = shadowOf(app).getNextStartedActivity();
    // A chooser carries the send intent in EXTRA_INTENT; if that extra is absent the started
    // intent itself is read.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    String text = (send != null ? send : chooser).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text, text.contains("Night prayer") && text.contains("https://v.example/v/12"));
    // The title must come before the url, as in "title / url".
    assertTrue(text.indexOf("Night prayer") < text.indexOf("https://v.example/v/12"));
  }

  @Test
  public void linkWithoutTheUrlPartSharesNothing() {
    open("babonnaeim://share?page=video_share&title=t");
    // null means the activity started nothing at all.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void otherPageSharesNothing() {
    assertTrue(open("babonnaeim://share?page=other&url=u&title=t").isFinishing());
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
