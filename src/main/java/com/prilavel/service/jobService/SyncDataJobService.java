/*
 * Runs a scheduled sync job. On start it subscribes a SyncDataObserver, built with the job
 * parameters, to the SessionTracker singleton and keeps the resulting Disposable. It then checks
 * storage and PurchaseManager availability. If either check fails, the subscription is disposed, a
 * CacheConfig is scheduled with a delay, and the job ends at once. Otherwise the job is reported
 * as still running.
 */
package com.prilavel.service.jobService;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.news.PurchaseManager;

import app.session.SessionTracker;

import app.core.StorageHelper;

import sa.SyncDataObserver;

import io.reactivex.disposables.Disposable;

import y0.CacheConfig;

@RequiresApi(api = Build.VERSION_CODES.N)
public class SyncDataJobService extends JobService {

    public static final int INITIAL_FLAG = 0;

    /**
     * Holds the subscription made in onStartJob; it is disposed there only when the storage or
     * availability check fails.
     */
    public Disposable disposable;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final boolean onStartJob(JobParameters params) {

        PurchaseManager purchaseManager = new PurchaseManager(this, false, null);

        // The subscription is made before the checks, so the failure branch must dispose it to
        // leave no observer attached.
        disposable = SessionTracker.getInstance()
                .subscribe(new SyncDataObserver(this, params));

        StorageHelper storageHelper = StorageHelper.getInstance();
        if (!storageHelper.hasStorage(this) || !purchaseManager.isAvailable()) {
            if (disposable != null) {
                disposable.dispose();
            }
            // Schedule the sync again later
            CacheConfig cacheConfig = new CacheConfig(2);
            cacheConfig.context = this;
            cacheConfig.delay = 60;
            cacheConfig.schedule();
            // Returning false tells JobScheduler the work is already finished, so no jobFinished
            // call is expected for this run.
            return false;
        }

        // Returning true keeps the job active after this method returns, under the JobService
        // contract, until it is finished or stopped.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Asks for a reschedule (true) only when the scheduler service is unavailable or its
        // pending job list is null.
        return (jobScheduler == null || jobScheduler.getAllPendingJobs() == null);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service for this path if its
        // process is killed.
        return START_NOT_STICKY;
    }
}
