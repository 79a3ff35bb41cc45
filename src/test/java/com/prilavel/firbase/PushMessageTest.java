/*
 * Drives the messaging service directly with hand-built RemoteMessage bundles and checks the
 * notification it posts, read back through Robolectric's shadow NotificationManager, plus where a
 * new token is stored. Plain data keys (title, description, link_content, colours) make the
 * notification and its tap intent. A bundle carrying gcm.n.* keys is handled as a notification
 * payload whose uri extra travels on an intent aimed at FcmUriHandler. Each notification case
 * expects exactly one posted notification and inspects the intent wrapped by its PendingIntent.
 */
package com.prilavel.firbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.prilavel.uriHandler.FcmUriHandler;
import app.prefs.AppPreferences;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A data message posts a notification that opens its link; a notification payload goes through FcmUriHandler; a new token is kept. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each case, so each case gets a service whose onCreate has
   * already run.
   */
  private final MyFireBaseMessagingService service =
      Robolectric.buildService(MyFireBaseMessagingService.class).create().get();

  private Notification posted() {
    List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    // Exactly one is required, so both a missing post and a second post fail the case.
    assertEquals(1, all.size());
    return all.get(0);
  }

  @Test
  public void dataMessagePostsNotificationOpeningItsLink() {
    Bundle b = new Bundle();
    b.putString("title", "New text");
    b.putString("description", "Added today");
    b.putString("link_content", "babonnaeim://doa?page=2");
    b.putString("color_bg", "003366");
    // A valid background colour next to a font colour that is not hex: the case expects the
    // notification to be posted anyway.
    b.putString("color_font", "zz");
    service.onMessageReceived(new RemoteMessage(b));
    // The shadow PendingIntent gives back the Intent it wraps, so the tap target can be checked
    // without firing it.
    Intent open = shadowOf(posted().contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("babonnaeim://doa?page=2", open.getDataString());
  }

  @Test
  public void dataMessageWithoutDescriptionStillPostsItsNotification() {
    Bundle b = new Bundle();
    b.putString("title", "New text");
    b.putString("link_content", "babonnaeim://doa?page=2");
    service.onMessageReceived(new RemoteMessage(b));
    assertEquals("babonnaeim://doa?page=2", shadowOf(posted().contentIntent).getSavedIntent().getDataString());
  }

  @Test
  public void dataMessageWithoutLinkPostsNotificationThatOpensNothing() {
    Bundle b = new Bundle();
    b.putString("title", "Note");
    b.putString("description", "x");
    // A link_content that is not a usable URI: the case expects a notification with no tap intent,
    // rather than no notification.
    b.putString("link_content", "%%");
    service.onMessageReceived(new RemoteMessage(b));
    assertEquals(null, posted().contentIntent);
  }

  @Test
  public void notificationPayloadOpensFcmUriHandlerWithItsUri() {
    Bundle b = new Bundle();
    // This flag and the gcm.n.* keys make RemoteMessage treat the bundle as a notification payload
    // rather than plain data.
    b.putString("gcm.n.e", "1");
    b.putString("gcm.n.title", "Update");
    b.putString("gcm.n.body", "A new version");
    b.putString("uri", "https://x.example/b/setting?tab=display");
    service.onMessageReceived(new RemoteMessage(b));
    Intent open = shadowOf(posted().contentIntent).getSavedIntent();
    assertEquals(FcmUriHandler.class.getName(), open.getComponent().getClassName());
    assertEquals("https://x.example/b/setting?tab=display", open.getStringExtra("uri"));
  }

  @Test
  public void newTokenIsSaved() {
    service.onNewToken("tok-1");
    // The token is expected under "token_fcm" in the shared preferences that AppPreferences
    // exposes.
    assertEquals("tok-1", AppPreferences.getInstance(app).sharedPreferences.getString("token_fcm", null));
  }
}
