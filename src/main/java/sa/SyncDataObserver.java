/*
 * Acts as an RxJava consumer of ShareItem events for a running job. Only an item with key "news"
 * and value "getNews" ends the job: it first disposes the SyncDataJobService subscription, if
 * there is one, and then reports the job as finished.
 */
package sa;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.model.ShareItem;

import com.prilavel.service.jobService.SyncDataJobService;

import io.reactivex.functions.Consumer;

/**
 * Waits for the news check's "news"/"getNews" event, then ends the sync job and its subscription.
 */
public final class SyncDataObserver implements Consumer<ShareItem> {
    public final JobService jobService;
    public final JobParameters params;

    public SyncDataObserver(JobService jobService, JobParameters params) {
        this.jobService = jobService;
        this.params = params;
    }

    @Override
    public void accept(ShareItem item) {
        if (!"news".equals(item.key) || !"getNews".equals(item.value)) {
            return;
        }
        if (jobService instanceof SyncDataJobService && ((SyncDataJobService) jobService).disposable != null) {
            ((SyncDataJobService) jobService).disposable.dispose();
        }
        // Passing false asks the scheduler not to reschedule this job.
        jobService.jobFinished(params, false);
    }
}
