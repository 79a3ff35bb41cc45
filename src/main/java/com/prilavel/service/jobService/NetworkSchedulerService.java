/*
 * Job service that, each time the job starts, builds a PurchaseManager and calls isAvailable. It
 * returns true to keep the job marked running, and asks for rescheduling when stopped.
 */
package com.prilavel.service.jobService;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import app.news.PurchaseManager;

public class NetworkSchedulerService extends JobService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters parameters) {
        new PurchaseManager(this, false, null).isAvailable();
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: the system does not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        return true;
    }
}
