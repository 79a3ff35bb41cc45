/*
 * Seeds one DownloadQueue row with a chosen status, error code and size, opens the queue tab of
 * DownloadActivity, and checks how the row is shown. This class has no @Before, so queue() repeats
 * the download tests' setup on every call: it empties the table, adds the external directory and
 * binds DownloadService in process. Views are found by text with withText. The save-error test
 * also flips the all-files-access app op through the AppOpsManager shadow, so it can walk from the
 * row's error through the permission guide to the folder picker.
 */
package com.prilavel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.prilavel.babonnaeim.R;
import com.prilavel.download.ui.activity.DownloadActivity;
import com.prilavel.permission.storage.SettingPermissionActivity;
import com.prilavel.service.DownloadService;
import com.prilavel.selectdirectory.ui.SelectDirectoryActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import storage.DownloadQueueDatabase;

/** The queue's folder note; a row that failed to save (error 18): its reason and codes, storage access asked, then the folder. */
@RunWith(RobolectricTestRunner.class)
public class QueueErrorsTest {

  /**
   * The application context used for the service binding and the app-op changes.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Each tenth sleeps 100 ms of real time, then runs due main-looper work.
   */
  private static void idle(int tenths) throws InterruptedException {
    for (int i = 0; i < tenths; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
  }

  /**
   * Depth-first search for the first TextView whose text contains part, or null. Unlike a
   * visibility-aware walk, it also finds hidden views; the tests assert non-null, so null means
   * the text is absent.
   */
  private static TextView withText(View v, String part) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      TextView t = withText(((ViewGroup) v).getChildAt(i), part);
      if (t != null) return t;
    }
    return null;
  }

  /**
   * Sets the MANAGE_EXTERNAL_STORAGE op for this app's uid and package: MODE_IGNORED denies it and
   * MODE_ALLOWED grants it, and the test flips it in the middle of the flow.
   */
  private void allFilesAccess(int mode) {
    shadowOf((AppOpsManager) app.getSystemService("appops")).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        android.os.Process.myUid(), app.getPackageName(), mode);
  }


  private Activity queueWithError(int code) throws Exception {
    // Status 3 is a failed row; the size is fixed at 100 so the percentage has a non-zero divisor.
    return queue(3, code, 100);
  }

  private Activity queue(int status, int code, int size) throws Exception {
    // Clears earlier rows so the queue shows only the one inserted here.
    DownloadQueueDatabase.getInstance().database.delete("DownloadQueue", null, null);
    ShadowEnvironment.addExternalDir("sdcard0");
    Intent si = new Intent(app, DownloadService.class);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(si, new ComponentName(app, DownloadService.class),
        Robolectric.buildService(DownloadService.class, si).create().get().onBind(si));
    ContentValues v = new ContentValues();
    v.put("FilenNames", "1_1");
    // LenFiles is the expected size; 0 stands for a size the server has not reported yet.
    v.put("LenFiles", size);
    v.put("DownloadStatus", status);
    // ErrorCode1 holds the code under test and ErrorCode2 is zeroed.
    v.put("ErrorCode1", code);
    v.put("ErrorCode2", 0);
    v.put("Session", 1);
    DownloadQueueDatabase.getInstance().database.insert("DownloadQueue", null, v);

    // Opens the queue tab; the 5 tenths of idle let the list load and bind the row.
    Activity queue = Robolectric.buildActivity(DownloadActivity.class, new Intent().putExtra("dl_type", 0)).setup().get();
    idle(5);
    return queue;
  }

  @Test
  public void storageFullErrorShowsItsWholeText() throws Exception {
    // Texts shorter than the cut (code 100 and others) are shown whole
    assertTrue(withText(queueWithError(0).getWindow().getDecorView(), "Reason The storage is full (code") != null);
  }

  @Test
  public void pausedRowWhoseSizeIsNotKnownYetShowsZeroPercent() throws Exception {
    // the server has not reported the size yet (0): the row is listed, not a division by zero
    Activity queue = queue(5, 0, 0);
    // A size of 0 must give "0%" rather than a crash or NaN from the division.
    assertEquals("0%", ((TextView) queue.findViewById(R.id.download_queue_progress_tv)).getText().toString());
  }

  @Test
  public void saveErrorShowsItsReasonAndLeadsToStorageAccessThenTheFolder() throws Exception {
    // Access is denied before the queue opens, so tapping the error leads to the permission guide.
    allFilesAccess(AppOpsManager.MODE_IGNORED);
    Activity queue = queueWithError(18);
    // The row's code text for error 18; its reason text must come first in the same view.
    TextView error = withText(queue.getWindow().getDecorView(), "Code118,200");
    assertTrue(error.getText().toString().startsWith("Reason Could not save the file"));
    // Tapping the error shows the full reason in a dialog and starts the guide activity from the
    // queue.
    error.performClick();
    idle(2);
    assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Could not save the file (storage unavailable) (") != null);

    // The guide intent is recorded on the queue activity and is then used to build the guide
    // itself.
    Intent guide = shadowOf(queue).getNextStartedActivity();
    assertEquals(SettingPermissionActivity.class.getName(), guide.getComponent().getClassName());
    // setup runs create, start and resume on the guide; the idle lets its dialog load the GIF.
    ActivityController<SettingPermissionActivity> g = Robolectric.buildActivity(SettingPermissionActivity.class, guide).setup();
    idle(5);
    // The guide shows its picture
    assertTrue(((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.ivPermissionHelpGif)).getDrawable()
        instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
    // Goes to settings, then grants access and pauses and resumes the guide, as returning from the
    // settings screen would.
    ShadowDialog.getLatestDialog().findViewById(R.id.btnNavigateToSettings).performClick();
    allFilesAccess(AppOpsManager.MODE_ALLOWED);
    g.pause().resume();
    idle(2);
    // Once access is granted, the folder picker is started from the queue activity.
    Intent pick = shadowOf(queue).getNextStartedActivity();
    assertEquals(SelectDirectoryActivity.class.getName(), pick.getComponent().getClassName());
  }
}
