/*
 * Schedules SyncDataJobService through JobScheduler under a fixed job id. The job runs once a
 * network of any type is present and at least delay seconds have passed. context and delay must be
 * set before schedule is called.
 */
package y0;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.prilavel.service.jobService.SyncDataJobService;

/**
 * Schedules the data sync job (SyncDataJobService) after delay seconds, when a network is
 * available.
 */
public final class CacheConfig {
    public static final int JOB_ID = 1;

    public final int kind;
    public Context context;
    public int delay;

    public CacheConfig(int kind) {
        this.kind = kind;
    }

    public final void schedule() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        // With the id fixed at 1, each schedule call replaces any pending job this app holds under
        // that id.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, SyncDataJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // delay is in seconds and is widened to long before multiplying, so 30 becomes 30000 ms
        // with no int overflow.
        builder.setMinimumLatency(delay * 1000L);
        scheduler.schedule(builder.build());
    }
}
