package com.prilavel.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.AppSettings;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.permission.activity.PermissionAndPathManagerAfterActivationActivity;
import com.prilavel.permission.storage.SettingPermissionActivity;
import com.prilavel.selectdirectory.ui.SelectDirectoryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** S24 after activation: all-files access through the guided settings screen (S23), then the data folder (S25, several found: a choice). */
@RunWith(RobolectricTestRunner.class)
public class StorageAfterActivationTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freeMode() {
    // as the licence check (LicenseUtils.isConfigured, server refusing) leaves it
    AppSettings.enabled = false;
    ShadowEnvironment.addExternalDir("sdcard0");
    allFilesAccess(AppOpsManager.MODE_IGNORED);
  }

  @After
  public void tearDown() {
    AppSettings.enabled = true;
    AppPreferences.getInstance(app).sharedPreferences.edit().putString("datapath", "").commit();
  }

  /** all-files access as the system settings screen leaves it */
  private void allFilesAccess(int mode) {
    shadowOf((AppOpsManager) app.getSystemService("appops")).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        android.os.Process.myUid(), app.getPackageName(), mode);
  }

  private static String texts(View v) {
    StringBuilder b = new StringBuilder();
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append('|').append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
    return b.toString();
  }

  private static void idle(int tenths) throws InterruptedException {
    for (int i = 0; i < tenths; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
  }

  /** The guide the after-activation screen opens: title, text and a button to the system settings. */
  private ActivityController<SettingPermissionActivity> guide(Activity caller) throws Exception {
    Intent started = shadowOf(caller).getNextStartedActivity();
    assertEquals(SettingPermissionActivity.class.getName(), started.getComponent().getClassName());
    ActivityController<SettingPermissionActivity> c = Robolectric.buildActivity(SettingPermissionActivity.class, started).setup();
    idle(2);
    Dialog sheet = ShadowDialog.getLatestDialog();
    String shown = texts(sheet.getWindow().getDecorView());
    assertTrue(shown, shown.contains(app.getString(R.string.permissionSd)));
    assertTrue(shown.contains(app.getString(R.string.organize_file)));
    return c;
  }

  @Test
  public void allFilesAccessIsGuidedThenTheFolderIsPickedAndTheScreenCloses() throws Exception {
    java.io.File files = app.getExternalFilesDir(null);
    ShadowEnvironment.setExternalStorageDirectory(files.getParentFile().getParentFile().getParentFile().toPath());
    Activity after = Robolectric.buildActivity(PermissionAndPathManagerAfterActivationActivity.class).setup().get();
    ActivityController<SettingPermissionActivity> g = guide(after);

    ShadowDialog.getLatestDialog().findViewById(R.id.btnNavigateToSettings).performClick();
    Intent settings = shadowOf(g.get()).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());

    // the user allows it in the settings screen and comes back
    allFilesAccess(AppOpsManager.MODE_ALLOWED);
    g.pause().resume();
    assertTrue(g.get().isFinishing());
    idle(2);

    Intent pick = shadowOf(after).getNextStartedActivity();
    assertEquals(SelectDirectoryActivity.class.getName(), pick.getComponent().getClassName());
    assertEquals("searchAndSelectDirect", pick.getAction());
    Robolectric.buildActivity(SelectDirectoryActivity.class, pick).setup();
    idle(5);
    assertEquals(files.getAbsolutePath() + "/BabonNaeim_Data/", AppPreferences.getInstance(app).getDatapath());
    assertTrue(after.isFinishing());
  }

  @Test
  public void twoDataFoldersAreListedTheLargestIsChosenAndContinueSavesIt() throws Exception {
    allFilesAccess(AppOpsManager.MODE_ALLOWED);
    java.io.File root = app.getExternalFilesDir(null);
    ShadowEnvironment.setExternalStorageDirectory(root.getParentFile().getParentFile().getParentFile().toPath());
    java.io.File small = new java.io.File(root, "Old_Data");
    java.io.File big = new java.io.File(root, "BabonNaeim_Data");
    new java.io.File(small, ".babInfo.bab").mkdirs();
    big.mkdirs();
    java.nio.file.Files.write(new java.io.File(small, "1_1.MTH").toPath(), new byte[10]);
    java.nio.file.Files.write(new java.io.File(big, "1_1.MTH").toPath(), new byte[1000]);
    Activity pick = Robolectric.buildActivity(SelectDirectoryActivity.class, new Intent().setAction("searchAndSelectDirect")).setup().get();
    idle(5);
    assertFalse(pick.isFinishing());
    String shown = texts(pick.getWindow().getDecorView());
    assertTrue(shown, shown.contains("Old_Data") && shown.contains("BabonNaeim_Data"));
    pick.findViewById(R.id.tv_continue_selectDirect).performClick();
    idle(2);
    assertTrue(pick.isFinishing());
    assertTrue(AppPreferences.getInstance(app).getDatapath().contains("BabonNaeim_Data"));
  }

  @Test
  public void guideCancelledShowsTheRefusalAndTheScreenStays() throws Exception {
    Activity after = Robolectric.buildActivity(PermissionAndPathManagerAfterActivationActivity.class).setup().get();
    ActivityController<SettingPermissionActivity> g = guide(after);
    ShadowDialog.getLatestDialog().cancel();
    idle(2);
    String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertTrue(shown, shown.contains(app.getString(R.string.permissionSdMessage)));
    ShadowDialog.getLatestDialog().findViewById(2131362082).performClick();
    idle(2);
    assertTrue(g.get().isFinishing());
    assertEquals(null, shadowOf(after).getNextStartedActivity());
    assertFalse(after.isFinishing());
  }
}
