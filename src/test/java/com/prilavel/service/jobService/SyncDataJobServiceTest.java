/*
 * Calls SyncDataJobService's onStartJob directly with null JobParameters. Online, with the stub
 * backend up and external storage mounted, the job returns true; the test then polls until the
 * shadow reports the job finished and expects three news rows and a disposed disposable. Offline,
 * onStartJob returns false, and the test expects a pending job with a 60-second minimum latency
 * that targets the same service.
 */
package com.prilavel.service.jobService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Environment;
import app.factory.NewsTable;
import com.prilavel.stubs.Backend;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** For a free user (no all-files access), the sync job fetches the news from the backend into TABALE_NEWS and finishes; offline it reschedules itself. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataJobServiceTest {

  private final Context app = RuntimeEnvironment.getApplication();

  private static int newsRows() {
    // try-with-resources closes the cursor even if reading it throws.
    try (Cursor c = NewsTable.getDatabase().rawQuery("SELECT COUNT(*) FROM TABALE_NEWS", null)) {
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  @Test
  public void freeUserRunFetchesNewsAndFinishes() throws Exception {
    Backend.start();
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    ShadowEnvironment.addExternalDir("sdcard");
    SyncDataJobService job = Robolectric.buildService(SyncDataJobService.class).create().get();
    // The table is emptied after the service is created, so the count at the end reflects only
    // this run.
    NewsTable.getDatabase().execSQL("DELETE FROM TABALE_NEWS");
    assertTrue(job.onStartJob(null));
    // Up to 100 rounds of a 50 ms sleep, each followed by draining the main looper, which lets the
    // job's background work post its results.
    for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    // Three rows are what the stub backend's news answer is expected to produce.
    assertEquals(3, newsRows());
    assertTrue(job.disposable.isDisposed());
  }

  @Test
  public void offlineRunIsRetriedAfterSixtySeconds() {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(null);
    SyncDataJobService job = Robolectric.buildService(SyncDataJobService.class).create().get();
    assertFalse(job.onStartJob(null));
    // The rescheduled job is looked up by CacheConfig.JOB_ID.
    JobInfo next = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(y0.CacheConfig.JOB_ID);
    // 60 seconds converts to 60000 ms.
    assertEquals(TimeUnit.SECONDS.toMillis(60), next.getMinLatencyMillis());
    assertEquals(SyncDataJobService.class.getName(), next.getService().getClassName());
  }
}
