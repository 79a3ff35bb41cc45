/*
 * Checks the storage screens under Robolectric's shadow environment. Before each test an external
 * dir is added and all-files access is set to ignored; after each test the saved datapath is
 * overwritten. idle sleeps and then drains the main looper in 100 ms steps, so background work can
 * post its results. The tests cover four cases: the after-activation screen starting nothing, the
 * settings guide still working after a recreate, SelectDirectoryActivity listing two data folders
 * and saving the chosen one, and a check of a path that lies under a regular file.
 */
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

/** The storage check after activation (licensed only, so here: nothing is asked); several data folders found, a choice. */
@RunWith(RobolectricTestRunner.class)
public class StorageAfterActivationTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freeMode() {
    ShadowEnvironment.addExternalDir("sdcard0");
    // Each test starts without all-files access; tests that need it set MODE_ALLOWED first.
    allFilesAccess(AppOpsManager.MODE_IGNORED);
  }

  @After
  public void tearDown() {
    // The datapath is overwritten after each test, so a path saved by one test does not carry into
    // the next.
    AppPreferences.getInstance(app).sharedPreferences.edit().putString("datapath", "").commit();
  }

  /** all-files access as the system settings screen leaves it */
  private void allFilesAccess(int mode) {
    // Sets the mode of the MANAGE_EXTERNAL_STORAGE op for this app's uid and package in the shadow
    // AppOpsManager.
    shadowOf((AppOpsManager) app.getSystemService("appops")).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        android.os.Process.myUid(), app.getPackageName(), mode);
  }

  private static String texts(View v) {
    StringBuilder b = new StringBuilder();
    // Only visible TextViews count, each prefixed with '|'. Children are walked even when their
    // group is hidden, so a visible "A" next to a hidden "B" gives "|A".
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append('|').append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
    return b.toString();
  }

  /**
   * tenths counts 100 ms steps, so idle(5) waits about half a second and drains the main looper
   * after each sleep.
   */
  private static void idle(int tenths) throws InterruptedException {
    for (int i = 0; i < tenths; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
  }

  /** The storage check runs after an activation only: unlicensed (as every start here is), the screen asks for nothing. */
  @Test
  public void withoutALicenceTheScreenAsksForNothing() throws Exception {
    Activity after = Robolectric.buildActivity(PermissionAndPathManagerAfterActivationActivity.class).setup().get();
    idle(2);
    // null means the screen started no activity.
    assertEquals(null, shadowOf(after).getNextStartedActivity());
  }

  @Test
  public void theGuideStillOpensTheSettingsAfterARotation() throws Exception {
    // The extra names the settings action that the guide is expected to open.
    ActivityController<SettingPermissionActivity> g = Robolectric.buildActivity(SettingPermissionActivity.class,
        new Intent().putExtra("actionSetting", Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)).setup();
    idle(2);
    // recreate destroys and rebuilds the activity, as a rotation does.
    g.recreate();
    idle(2);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnNavigateToSettings).performClick();
    // g.get() returns the rebuilt instance, so the settings intent must come from the new
    // activity.
    assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(g.get()).getNextStartedActivity().getAction());
  }

  @Test
  public void twoDataFoldersAreListedTheLargestIsChosenAndContinueSavesIt() throws Exception {
    // Access is allowed so the folder search can run.
    allFilesAccess(AppOpsManager.MODE_ALLOWED);
    java.io.File root = app.getExternalFilesDir(null);
    // The external storage root is moved three levels above the app's files dir, so the folders
    // made under that dir lie below the root that is searched.
    ShadowEnvironment.setExternalStorageDirectory(root.getParentFile().getParentFile().getParentFile().toPath());
    java.io.File small = new java.io.File(root, "Old_Data");
    java.io.File big = new java.io.File(root, "BabonNaeim_Data");
    // mkdirs on the .babInfo.bab path creates Old_Data as well as that entry inside it.
    new java.io.File(small, ".babInfo.bab").mkdirs();
    big.mkdirs();
    // A 10-byte file here and a 1000-byte file in BabonNaeim_Data make BabonNaeim_Data the larger
    // folder.
    java.nio.file.Files.write(new java.io.File(small, "1_1.MTH").toPath(), new byte[10]);
    java.nio.file.Files.write(new java.io.File(big, "1_1.MTH").toPath(), new byte[1000]);
    Activity pick = Robolectric.buildActivity(SelectDirectoryActivity.class, new Intent().setAction("searchAndSelectDirect")).setup().get();
    idle(5);
    assertFalse(pick.isFinishing());
    String shown = texts(pick.getWindow().getDecorView());
    // On failure the collected text is the assertion message.
    assertTrue(shown, shown.contains("Old_Data") && shown.contains("BabonNaeim_Data"));
    // Continue is pressed without tapping a row, so the path that gets saved is the preselected
    // one, which the test expects to be the larger folder.
    pick.findViewById(R.id.tv_continue_selectDirect).performClick();
    idle(2);
    assertTrue(pick.isFinishing());
    assertTrue(AppPreferences.getInstance(app).getDatapath().contains("BabonNaeim_Data"));
  }

  /** A check of a folder that cannot be made: the note's confirm ends the screen with the result. */
  @Test
  public void checkOfAFolderThatCannotBeWrittenEndsOnConfirm() throws Exception {
    allFilesAccess(AppOpsManager.MODE_ALLOWED);
    java.io.File root = app.getExternalFilesDir(null);
    ShadowEnvironment.setExternalStorageDirectory(root.getParentFile().getParentFile().getParentFile().toPath());
    java.io.File notAFolder = new java.io.File(root, "notAFolder");
    // A 1-byte regular file, so no folder can be created under this path.
    java.nio.file.Files.write(notAFolder.toPath(), new byte[1]);
    Intent in = new Intent(app, SelectDirectoryActivity.class).setAction("checkPermission")
        .putExtra("sd_path_key", new java.io.File(notAFolder, "BabonNaeim_Data").getPath());
    Activity check = Robolectric.buildActivity(SelectDirectoryActivity.class, in).setup().get();
    idle(2);
    // The screen is expected to show a note; its confirm button should end the screen.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    idle(1);
    assertTrue(check.isFinishing());
  }
}
