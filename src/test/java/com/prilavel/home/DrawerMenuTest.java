/*
 * Opens HomeActivity as a signed-out user, taps each drawer item by its view id, and reads what
 * Robolectric recorded: the next started activity, a toast or a dialog. home() empties the token
 * and clears the activities started during start-up, so tap() returns only what the click itself
 * launched. The two send-the-app cases cover both routes. One shares the installed apk file
 * through a content provider. The other, for versionType 2, shares a link fetched from the stub
 * backend, which arrives later and so is polled for.
 */
package com.prilavel.home;

import app.prefs.AppPreferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.download.ui.activity.DownloadActivity;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.note.ui.NoteActivity;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.setting.ui.SettingActivity;
import com.prilavel.stubs.Backend;
import com.prilavel.support.ui.SupportActivity;
import com.prilavel.thanks.ui.ThanksActivity;
import com.prilavel.zekrCounter.ui.activity.ZekrActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The drawer items of the home screen, and "send the app". */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private HomeActivity home() {
    // a signed-out user (the preferences object outlives a test in one JVM)
    AppPreferences.getInstance(app).saveToken("");
    // setup() takes the activity through create, start and resume, so the drawer views exist
    // before any tap.
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    // Work posted during start-up runs now, so its launches are queued before they are cleared
    // below.
    ShadowLooper.idleMainLooper();
    // Without this, an activity started during start-up would be returned by the first tap() in
    // place of the click's result.
    shadowOf(app).clearNextStartedActivities();
    return a;
  }

  private Intent tap(HomeActivity a, int item) {
    // The click is performed on the view with no drawer animation; getNextStartedActivity returns
    // null if the click started nothing.
    a.findViewById(item).performClick();
    ShadowLooper.idleMainLooper();
    return shadowOf(app).getNextStartedActivity();
  }

  private static void opens(Class<?> screen, Intent started) {
    // The screen's simple name is the failure message, so a null intent names the item that opened
    // nothing.
    assertNotNull(screen.getSimpleName(), started);
    assertEquals(screen.getName(), started.getComponent().getClassName());
  }

  @Test
  public void everyDrawerItemOpensItsScreen() {
    // An external storage dir plus MODE_ERRORED for all-files access leaves the app without file
    // access, which the update item checks first.
    ShadowEnvironment.addExternalDir("sdcard");
    shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
    HomeActivity a = home();
    opens(NoteActivity.class, tap(a, R.id.navigation_item_remind));
    opens(ZekrActivity.class, tap(a, R.id.navigation_item_zekr));
    opens(DownloadActivity.class, tap(a, R.id.navigation_item_download));
    opens(SettingActivity.class, tap(a, R.id.navigation_item_setting));
    opens(ThanksActivity.class, tap(a, R.id.navigation_item_thanks));
    opens(SupportActivity.class, tap(a, R.id.navigation_item_support));
    Intent status = tap(a, R.id.navigation_item_subscriber_status);
    opens(PaymentActivity.class, status);
    // The status item opens the payment screen on the page named by the keyFragment extra.
    assertEquals("verify_page", status.getStringExtra("keyFragment"));
    Intent gift = tap(a, R.id.navigation_item_gift_subscription);
    opens(PaymentActivity.class, gift);
    // The gift item passes the DeepLinkTarget enum as a serializable extra.
    assertEquals(DeepLinkTarget.GIFT, gift.getSerializableExtra("url_target_key"));
    // without access to the files the update check first asks for it
    assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, tap(a, R.id.navigation_item_update).getAction());
    // the two prayer pages live in the companion app, which is not installed: its install note shows
    ShadowToast.reset();
    tap(a, R.id.navigation_item_namaz_ghaza);
    tap(a, R.id.navigation_item_rakat_shomar);
    // Two taps give two toasts, both with the install note, so the latest toast's text stands for
    // both.
    assertEquals(2, ShadowToast.shownToastCount());
    assertEquals(a.getString(R.string.instruction_badesaba), ShadowToast.getTextOfLatestToast());
    tap(a, R.id.navigation_item_about);
    // The about item shows a dialog rather than starting an activity.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void sendAppSharesTheInstalledApk() throws Exception {
    // A four-byte temp file that starts like a zip file serves as the installed apk.
    File apk = File.createTempFile("base", ".apk");
    Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
    // sourceDir is pointed at the temp file so the share copies these four bytes.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.sourceDir = apk.getPath();
    Intent send = tap(home(), R.id.navigation_item_sendself);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // The stream goes out through the app's content provider authority, not as a raw file path.
    assertEquals("com.prilavel.babonnaeim.provider", stream.getAuthority());
    // The copy in the external files dir must have the temp file's length, 4 bytes, which shows it
    // was copied whole.
    assertEquals(4, new File(app.getExternalFilesDir(null), "BabonNaeim.apk").length());
  }

  @Test
  public void sendAppOfAStoreVersionSharesTheServersLink() throws Exception {
    // Backend.start() returns the base URL; the reply is split on "##" and its second field is the
    // link the app is expected to share.
    String link = new String(new java.net.URL(Backend.start() + "getApp.php?app=" + app.getPackageName()).openStream().readAllBytes(),
        "UTF-8").split("##")[1];
    // versionType 2 is stored before home() so the activity reads it when the item is tapped.
    AppPreferences.getInstance(app).sharedPreferences.edit().putInt("versionType", 2).commit();
    HomeActivity a = home();
    a.findViewById(R.id.navigation_item_sendself).performClick();
    Intent send = null;
    // The link comes from the backend, so the share starts after the click: polling runs up to 100
    // rounds of 50 ms, about 5 seconds.
    for (int i = 0; i < 100 && send == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      send = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(send);
    String text = send.getStringExtra(Intent.EXTRA_TEXT);
    // Expected text: the downlink string, a blank line, then the link.
    assertEquals(a.getString(R.string.downlink) + "\n\n" + link, text);
  }
}
