/*
 * Opens HomeActivity under set device states and checks what its start-up checks leave behind:
 * fragments added to the support fragment manager, a notification channel, text anywhere in the
 * view tree, and the activity's isGetVersionCalled flag. home() idles the main looper once after
 * setup so posted start-up work has run before the assertions. shows() searches the whole decor
 * view for a TextView with exactly the given text.
 */
package com.prilavel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.core.AppSettings;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.permission.notification.NotificationPermissionBottomSheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The checks HomeActivity runs when the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class StartChecksTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private HomeActivity home() {
    // setup() runs create, start and resume; the idle after it lets posted checks run.
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    ShadowLooper.idleMainLooper();
    return a;
  }

  @Test
  public void notificationsOffAsksForThemAndMakesTheNewsChannel() {
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // With notifications off, the permission sheet must be shown and the news channel must still
    // be created.
    shadowOf(nm).setNotificationsEnabled(false);
    HomeActivity a = home();
    boolean asked = false;
    // The flag is ORed over all fragments, so the sheet may sit at any position in the list.
    for (Fragment f : a.getSupportFragmentManager().getFragments()) asked |= f instanceof NotificationPermissionBottomSheet;
    assertTrue(asked);
    assertNotNull(nm.getNotificationChannel(a.getString(R.string.news_notify_channel_id)));
  }

  @Test
  public void freeUserWithoutFileAccessIsNotAskedForIt() {
    ShadowEnvironment.addExternalDir("sdcard");
    // An external storage dir plus MODE_ERRORED for all-files access leaves the app without file
    // access.
    shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
    // Precondition: the case relies on AppSettings.enabled being true.
    assertTrue(AppSettings.enabled);
    assertTrue(!shows(home().getWindow().getDecorView(), app.getString(R.string.permissionLocPrayer)));
  }

  /** Once the purchases check ends, the content folder check runs (free: no dialog) and the update is asked for. */
  @Test
  public void afterThePurchasesCheckTheUpdateIsAskedFor() throws Exception {
    // The purchases and version checks talk to the stub backend, which must be up before the
    // activity starts.
    com.prilavel.stubs.Backend.start();
    HomeActivity a = home();
    // The purchases check answers off the main thread, so this polls up to 50 rounds of 50 ms,
    // about 2.5 seconds, idling the looper each time.
    for (int i = 0; i < 50 && !a.isGetVersionCalled; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(a.isGetVersionCalled);
    assertTrue(!shows(a.getWindow().getDecorView(), a.getString(R.string.previousDBRemoved)));
  }

  private static boolean shows(View v, String text) {
    // Only exact text counts, so a longer text that merely contains the wanted one does not match.
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
    // Depth-first over every child, stopping at the first match.
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }
}
