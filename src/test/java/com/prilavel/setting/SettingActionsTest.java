/*
 * Drives the settings screen through its deep link under Robolectric, clicking rows and confirming
 * dialogs. It checks the app-settings toggles, the backup files and a selective restore of groups,
 * zekr progress and news, and a reset that keeps the saved token. It also checks the device list
 * and the refusals when no backup exists or no one is signed in. Each test opens SettingActivity
 * with open and reaches the shown fragment's view through page. Between steps it pumps the main
 * looper with settle, which also sleeps so that work finishing on other threads can post its
 * result. Preferences are snapshotted before and put back after every test, and the database tests
 * reset ApplicationDatabase.INSTANCE first.
 */
package com.prilavel.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core.AppSettings;
import app.factory.NewsTable;
import app.groupdb.GroupDatabase;
import com.prilavel.database.room.ApplicationDatabase;
import app.prefs.AppPreferences;
import app.utils.SharedFactoryHelper;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.setting.ui.SettingActivity;
import com.prilavel.splash.SplashActivity;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app-settings actions, backup, restore, reset and the device manager, each from its settings link. */
@RunWith(RobolectricTestRunner.class)
public class SettingActionsTest {

  /**
   * Both fields are built once per test instance from the Robolectric application, so prefs points
   * at that application's shared preferences.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final AppPreferences prefs = AppPreferences.getInstance(app);

  @Before
  public void storage() {
    // Gives the backup and data-folder code an external directory that reports as mounted.
    ShadowEnvironment.addExternalDir("sdcard");
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
  }

  /** The preferences object outlives this test class (a singleton): put back what these tests change. */
  private java.util.Map<String, ?> before;

  @Before
  public void keepPreferences() {
    // Copied into a new map so the snapshot stays fixed while the test writes preferences.
    before = new java.util.HashMap<>(prefs.sharedPreferences.getAll());
  }

  @After
  public void restorePreferences() {
    // Clearing first removes keys a test added, such as a saved token, before each earlier entry
    // is put back with the setter for its stored type.
    android.content.SharedPreferences.Editor e = prefs.sharedPreferences.edit().clear();
    for (java.util.Map.Entry<String, ?> en : before.entrySet()) {
      Object v = en.getValue();
      // These six branches cover every type SharedPreferences can store, so no saved entry is
      // skipped.
      if (v instanceof Boolean) e.putBoolean(en.getKey(), (Boolean) v);
      else if (v instanceof Integer) e.putInt(en.getKey(), (Integer) v);
      else if (v instanceof Long) e.putLong(en.getKey(), (Long) v);
      else if (v instanceof Float) e.putFloat(en.getKey(), (Float) v);
      else if (v instanceof String) e.putString(en.getKey(), (String) v);
      else if (v instanceof java.util.Set) e.putStringSet(en.getKey(), (java.util.Set<String>) v);
    }
    // commit writes synchronously, so the next test reads the restored values at once.
    e.commit();
  }

  /**
   * Pumps the main looper up to 200 times with a 30 ms sleep after each until done returns true,
   * so it waits at most about 200 × 30 = 6000 ms, then idles once more so messages posted by the
   * last step run; passing () -> false therefore means a fixed wait of the full 200 rounds.
   */
  static void settle(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(30);
    }
    ShadowLooper.idleMainLooper();
  }

  private SettingActivity open(String tab) {
    // The same VIEW intent a tapped link would carry, limited to this package; the tab query
    // parameter picks the page, e.g. tab=backup.
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://setting?tab=" + tab)).setPackage(app.getPackageName());
    // setup takes the activity through create, start and resume, and the idle lets the fragment
    // transaction it queued run.
    SettingActivity a = Robolectric.buildActivity(SettingActivity.class, in).setup().get();
    ShadowLooper.idleMainLooper();
    return a;
  }

  private static View page(SettingActivity a) {
    // The page is whatever fragment sits in R.id.container; requireView throws if that fragment
    // has no view yet.
    Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.container);
    return f.requireView();
  }

  private static void confirmLatestDialog() throws InterruptedException {
    // Confirms the most recent dialog and then waits the full settle period, since what the
    // confirm starts may finish off the main thread.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    settle(() -> false);
  }

  private static String snackbar(SettingActivity a) {
    // Null when no snackbar is showing, which lets callers poll on it with settle.
    TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    return t == null ? null : t.getText().toString();
  }

  private static void tapRow(Dialog d, String startingWith) {
    RecyclerView list = d.findViewById(R.id.list);
    // Measuring and laying out the list at a fixed 600 × 1200 px binds its rows as child views, so
    // only rows that fit in that area can be found; an empty prefix taps the first row.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 1200);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView name = list.getChildAt(i).findViewById(R.id.itemName_tv);
      if (name.getText().toString().startsWith(startingWith)) {
        list.getChildAt(i).performClick();
        return;
      }
    }
    throw new AssertionError("no row " + startingWith);
  }

  private String readCounts() {
    // Concatenates read_count over all zekr_telralor rows, so one row holding 5 reads "5" and no
    // rows read "".
    android.database.Cursor c = ApplicationDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT read_count FROM zekr_telralor");
    StringBuilder out = new StringBuilder();
    while (c.moveToNext()) out.append(c.getInt(0));
    c.close();
    return out.toString();
  }

  private String backUp(SettingActivity a) throws InterruptedException {
    // Taps the backup row, idles so the confirm dialog shows, confirms it and waits until a
    // snackbar appears, whose text is returned.
    page(a).findViewById(R.id.rl_backup_now).performClick();
    ShadowLooper.idleMainLooper();
    confirmLatestDialog();
    settle(() -> snackbar(a) != null);
    String said = snackbar(a);
    // let the message time out: a later one queued behind it is held only weakly and may be lost to the collector
    ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
    return said;
  }

  @Test
  public void appSettingsToggleLightAndOfferPurchaseWhenFree() throws Exception {
    SettingActivity a = open("app");
    View v = page(a);
    // Reads the current value, default true, so the check below holds whichever way the toggle
    // starts.
    boolean light = prefs.sharedPreferences.getBoolean("Light", true);
    v.findViewById(R.id.light_display_layout).performClick();
    assertEquals(!light, prefs.sharedPreferences.getBoolean("Light", true));

    // The right button shows a toast beginning with the data_folder_is text.
    v.findViewById(R.id.btn_right).performClick();
    assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.data_folder_is)));

    // With AppSettings.enabled the content path row stays hidden, and confirming the update dialog
    // sends the user to the verify_page of PaymentActivity.
    assertTrue(AppSettings.enabled);
    assertEquals(View.GONE, v.findViewById(R.id.show_content_path).getVisibility());
    v.findViewById(R.id.update_content).performClick();
    settle(() -> false);
    confirmLatestDialog();
    // getNextStartedActivity removes and returns the oldest intent the application started.
    Intent buy = shadowOf(app).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), buy.getComponent().getClassName());
    assertEquals("verify_page", buy.getStringExtra("keyFragment"));
  }

  @Test
  public void backupWritesBothFilesAndRestoreBringsGroupsBack() throws Exception {
    ApplicationDatabase.INSTANCE = null; // a database kept from an earlier test's app would live in that app's folder
    androidx.sqlite.db.SupportSQLiteDatabase room = ApplicationDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
    // One zekr row, id 1, and one progress row for it with read_count 5, the value checked again
    // after the restore.
    room.execSQL("INSERT INTO zekr (title, text, is_default, is_deleted) VALUES ('Kept', 'text', 0, 0)");
    room.execSQL("INSERT INTO zekr_telralor (zekr_id, intention, total_count, read_count, type, state, created_at) VALUES (1, '', 33, 5, 'CUSTOM', 'IN_PROGRESS', 1)");
    SettingActivity a = open("backup");
    GroupDatabase.getInstance(app);
    // The text of the first group returned for argument 1, kept to compare after the restore.
    String kept = GroupDatabase.getGroups(GroupDatabase.getDatabase(), 1)[0].text;

    String said = backUp(a);
    File dir = new File(SharedFactoryHelper.getBackupPath(app));
    // The folder name starts with BabonNaeim_Backup_, and the snackbar reports that name through
    // backup_saved_in.
    assertTrue(dir.getName().startsWith("BabonNaeim_Backup_"));
    assertEquals(String.format(app.getString(R.string.backup_saved_in), dir.getName()), said);
    List<String> names = new ArrayList<>(Arrays.asList(dir.list()));
    // Exactly two files, sharing one base name with the extensions .bkf and .bkr; the file list is
    // the failure message.
    assertEquals(names.toString(), 2, names.size());
    String base = names.get(0).substring(0, names.get(0).lastIndexOf('.'));
    assertTrue(names.contains(base + ".bkf") && names.contains(base + ".bkr"));
    // The base name must split into six parts on underscores, e.g. a_b_c_d_e_f.
    assertEquals(6, base.split("_").length);

    // Renaming the group and deleting the progress give the restore something to bring back.
    GroupDatabase.renameGroup(GroupDatabase.getGroups(GroupDatabase.getDatabase(), 1)[0].start, "Changed");
    ApplicationDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM zekr_telralor");
    page(a).findViewById(R.id.rl_restore).performClick();
    settle(() -> false);
    // The first dialog lists backups and the empty prefix picks its first row; the 300 ms idle
    // lets the parts dialog open.
    tapRow(ShadowDialog.getLatestDialog(), "");
    ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    Dialog parts = ShadowDialog.getLatestDialog();
    tapRow(parts, app.getString(R.string.personal_lists_title));
    // The zekr row's title must begin with zekr_restore_title followed by (1), matching the one
    // progress row inserted above.
    tapRow(parts, app.getString(R.string.zekr_restore_title) + "(1)");
    // Confirming the parts dialog opens a second confirm dialog, which confirmLatestDialog
    // accepts.
    parts.findViewById(R.id.confirm_btn).performClick();
    settle(() -> false);
    confirmLatestDialog();
    ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    // Waits for the restore_ok snackbar; then the group text must match the kept one and
    // read_count must be back at 5.
    settle(() -> app.getString(R.string.Setting_restore_ok).equals(snackbar(a)));
    assertEquals(app.getString(R.string.Setting_restore_ok), snackbar(a));
    assertEquals(kept, GroupDatabase.getGroups(GroupDatabase.getDatabase(), 1)[0].text);
    settle(() -> readCounts().equals("5"));
    assertEquals("5", readCounts());
  }

  private String zekrTitles() {
    android.database.Cursor c = ApplicationDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT title FROM zekr");
    StringBuilder out = new StringBuilder();
    while (c.moveToNext()) out.append(c.getString(0));
    c.close();
    return out.toString();
  }

  @Test
  public void backupWithAKhatmOfAnUnknownTypeLeavesTheZekrsAsTheyWere() throws Exception {
    // Reset so Room opens in this test's application folder.
    ApplicationDatabase.INSTANCE = null;
    androidx.sqlite.db.SupportSQLiteDatabase room = ApplicationDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
    room.execSQL("INSERT INTO zekr (title, text, is_default, is_deleted) VALUES ('Backed up', 'text', 0, 0)");
    room.execSQL("INSERT INTO zekr_telralor (zekr_id, intention, total_count, read_count, type, state, created_at) VALUES (1, '', 33, 5, 'CUSTOM', 'IN_PROGRESS', 1)");
    SettingActivity a = open("backup");
    backUp(a);
    // a backup from a later version whose khatm has a type this one does not know
    File dir = new File(SharedFactoryHelper.getBackupPath(app));
    // The .bkr file is opened as an SQLite database and every progress row gets a type this build
    // does not define.
    String bkr = dir.list((d, n) -> n.endsWith(".bkr"))[0];
    android.database.sqlite.SQLiteDatabase backup = android.database.sqlite.SQLiteDatabase.openDatabase(new File(dir, bkr).getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
    backup.execSQL("UPDATE zekr_telralor SET type = 'LATER_TYPE'");
    backup.close();
    // Local titles become Local, so any zekr written by the restore would show up as a changed
    // title.
    ApplicationDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("UPDATE zekr SET title = 'Local'");

    page(a).findViewById(R.id.rl_restore).performClick();
    settle(() -> false);
    tapRow(ShadowDialog.getLatestDialog(), "");
    ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    Dialog parts = ShadowDialog.getLatestDialog();
    tapRow(parts, app.getString(R.string.zekr_restore_title) + "(1)");
    parts.findViewById(R.id.confirm_btn).performClick();
    settle(() -> false);
    confirmLatestDialog();
    // settle waits the full 6 s for the titles to change; the assertion then requires they are
    // still exactly Local, so the restore left the zekr table alone.
    settle(() -> !zekrTitles().equals("Local"));
    assertEquals("Local", zekrTitles());
  }

  @Test
  public void restoredNewsKeepTheirRepeatValue() throws Exception {
    // getInstance comes before getDatabase so the news table is open; the row with idnew 901
    // carries repeated 2 and countRepeated 7.
    NewsTable.getInstance();
    NewsTable.getDatabase().execSQL("INSERT INTO TABALE_NEWS (idnew, title, content, repeated, countRepeated) VALUES (901, 'Kept news', 'text', 2, 7)");
    try {
      SettingActivity a = open("backup");
      backUp(a);
      // repeated is zeroed after the backup, so only the restore can bring back the 2.
      NewsTable.getDatabase().execSQL("UPDATE TABALE_NEWS SET repeated = 0 WHERE idnew = 901");

      page(a).findViewById(R.id.rl_restore).performClick();
      settle(() -> false);
      tapRow(ShadowDialog.getLatestDialog(), "");
      ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
      Dialog parts = ShadowDialog.getLatestDialog();
      tapRow(parts, app.getString(R.string.news_restore_title));
      parts.findViewById(R.id.confirm_btn).performClick();
      settle(() -> false);
      confirmLatestDialog();
      ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
      settle(() -> app.getString(R.string.Setting_restore_ok).equals(snackbar(a)));
      android.database.Cursor c = NewsTable.getDatabase().rawQuery("SELECT repeated, countRepeated FROM TABALE_NEWS WHERE idnew = 901", null);
      assertTrue(c.moveToFirst());
      // Both columns are joined into one string, so a restored row reads "2 7".
      assertEquals("2 7", c.getInt(0) + " " + c.getInt(1));
      c.close();
    } finally {
      // the news table is shared with later tests (the bundled database stays open)
      NewsTable.getDatabase().execSQL("DELETE FROM TABALE_NEWS WHERE idnew = 901");
    }
  }

  @Test
  public void resetKeepsTheAccountAndRestartsAtTheSplash() throws Exception {
    // A token and a Light value are saved first: the reset must keep the token, remove Light and
    // restart at SplashActivity.
    prefs.saveToken("device-token");
    prefs.sharedPreferences.edit().putBoolean("Light", false).commit();
    SettingActivity a = open("backup");
    page(a).findViewById(R.id.ll_reset_setting).performClick();
    ShadowLooper.idleMainLooper();
    confirmLatestDialog();
    assertEquals("device-token", prefs.getToken());
    // contains must be false, so the key is removed rather than rewritten with some default.
    assertFalse(prefs.sharedPreferences.contains("Light"));
    Intent restart = shadowOf(app).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    // FLAG_ACTIVITY_CLEAR_TASK clears the task, so the restart begins at the splash with no
    // settings screen left behind it.
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }

  /**
   * Posts to auth/sendOtp.php with the device model as User-Agent and a JSON body holding the
   * phone number and a hashed code, and returns the registerToken from the JSON reply;
   * getInputStream throws on an error status.
   */
  private static String signIn(String url, String phone, String model) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url + "auth/sendOtp.php").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("User-Agent", model);
    // BigInteger.toString(16) drops leading zeros, so a digest whose first byte is 0x0a gives 31
    // hex digits; the %32s format with spaces replaced by '0' pads it back to 32.
    String otp = new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest("12345".getBytes(StandardCharsets.UTF_8))).toString(16);
    try (OutputStream out = c.getOutputStream()) {
      out.write(("{\"cellphone\":\"" + phone + "\",\"hashOtp\":\"" + String.format("%32s", otp).replace(' ', '0') + "\"}").getBytes(StandardCharsets.UTF_8));
    }
    String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("registerToken").getAsString();
  }

  private static RecyclerView devices(SettingActivity a, int count) throws InterruptedException {
    RecyclerView rv = page(a).findViewById(R.id.rvActiveDevices);
    // Waits until the adapter exists and holds count rows, then lays the list out at 600 × 1200 px
    // so its rows become child views.
    settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
    rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 600, 1200);
    return rv;
  }

  @Test
  public void deviceManagerListsDevicesAndRemovesOneAfterConfirming() throws Exception {
    // Two sign-ins with the same phone and different models register two devices; only the first
    // token is saved, making that device the current one.
    String url = com.prilavel.stubs.Backend.start();
    String mine = signIn(url, "09120004422", "Pixel");
    signIn(url, "09120004422", "Nokia");
    prefs.saveToken(mine);
    SettingActivity a = open("account");
    RecyclerView rv = devices(a, 2);
    View other = null;
    // The current-device label must be visible only on the row whose brand holds the first model;
    // the other row is kept for removal.
    for (int i = 0; i < 2; i++) {
      View row = rv.getChildAt(i);
      boolean me = ((TextView) row.findViewById(R.id.tvPhoneBrand)).getText().toString().contains("Pixel");
      assertEquals(me ? View.VISIBLE : View.GONE, row.findViewById(R.id.tvCurrentDevice).getVisibility());
      if (!me) other = row;
    }
    // After exit and confirm, the list must shrink to the current device alone and the
    // other-device text must read dont_active_any_hezb_yet.
    other.findViewById(R.id.tvExit).performClick();
    settle(() -> false);
    confirmLatestDialog();
    rv = devices(a, 1);
    assertEquals(app.getString(R.string.dont_active_any_hezb_yet), ((TextView) page(a).findViewById(R.id.tvActivateOnOtherDevice)).getText().toString());
    assertEquals(1, rv.getAdapter().getItemCount());
    assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tvPhoneBrand)).getText().toString().contains("Pixel"));
  }

  @Test
  public void restoreWithNoBackupAndDevicesWhenSignedOutAreRefused() throws Exception {
    SettingActivity a = open("backup");
    page(a).findViewById(R.id.rl_restore).performClick();
    settle(() -> snackbar(a) != null);
    // With no backup present the restore refuses, showing selectRestoreCancel followed by the
    // controlCode text and 3 in parentheses.
    assertEquals(app.getString(R.string.selectRestoreCancel) + "(" + app.getString(R.string.controlCode) + "3)", snackbar(a));

    // Without a signed-in token the account tab sends the user to the verify_page of
    // PaymentActivity and finishes itself.
    SettingActivity devices = open("account");
    Intent login = shadowOf(app).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), login.getComponent().getClassName());
    assertEquals("verify_page", login.getStringExtra("keyFragment"));
    assertTrue(devices.isFinishing());
  }
}
