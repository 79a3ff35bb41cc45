/*
 * Checks the start of the process: Robolectric creates the application class named in the
 * manifest, and ACRA is initialised during that start. It also checks that both bundled databases
 * were copied to their paths, that TreeView in InfoDatabase holds rows, and that at least one job
 * is pending in JobScheduler.
 */
package com.prilavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import app.bundled.db.InfoDatabase;
import app.bundled.db.LlDatabase;
import com.MyApplication;
import java.io.File;
import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process starts through com.MyApplication as the manifest names it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

  @Test
  public void applicationCopiesAndOpensTheBundledDataAndSchedulesTheSync() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof MyApplication);
    assertTrue(ACRA.INSTANCE.isInitialised());
    // both bundled databases were copied out of the assets and opened
    assertTrue(new File(InfoDatabase.getInstance().databasePath).exists());
    assertTrue(new File(LlDatabase.getInstance().databasePath).exists());
    // count(*) always returns one row; try-with-resources closes the cursor.
    try (Cursor rows = InfoDatabase.getInstance().openDatabase().rawQuery("select count(*) from TreeView", null)) {
      rows.moveToFirst();
      assertTrue(rows.getInt(0) > 0);
    }
    // the news sync job is scheduled
    JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // Only a pending job is required, not any particular job id.
    assertFalse(jobs.getAllPendingJobs().isEmpty());
  }
}
