/*
 * Handles the DownloadManager notification-click broadcast and ignores every other action. For
 * each clicked download id, it checks that the id is recorded in the downloadVideo table, which
 * Custom_view fills when it queues a download. It then asks DownloadManager whether that download
 * is still running. If any clicked id passes both checks, DialogManageDownloadActivity opens with
 * that id.
 */
package com.prilavel.aparat.videoPlayer;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.prilavel.activity.DialogManageDownloadActivity;

import app.core.video.data.db.VideoDatabase;

public class DownloadManagerReceiver extends BroadcastReceiver {

    /**
     * Reset to 0 on each click. When several clicked ids are running, the loop overwrites it, so
     * the last one wins: for ids {5, 7} both running, 7 is used.
     */
    public long downloadId;

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            boolean isExistInDownloadList = false;
            downloadId = 0;
            DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            for (long id : ids) {
                boolean exists = false;
                VideoDatabase database = VideoDatabase.getInstance();
                // The id is a long, so concatenating it yields a plain numeric literal in the
                // query.
                String sql = "Select * from downloadVideo" + " where idDownloadQueue = " + id;
                Cursor rows = database.getDatabase().rawQuery(sql, null);
                exists = rows.getCount() > 0;
                rows.close();
                if (exists) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor c = downManager.query(query);
                    // moveToFirst fails when DownloadManager no longer knows the id, and the id is
                    // then skipped.
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_RUNNING) {
                            isExistInDownloadList = true;
                            downloadId = id;
                        }
                    }
                    c.close();
                }
            }


            if (isExistInDownloadList) {
                Intent popupDownload = new Intent(context, DialogManageDownloadActivity.class);
                // A receiver's context is not an activity, so starting one from it requires a new
                // task.
                popupDownload.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                popupDownload.putExtra("extra_download_id", downloadId);
                context.startActivity(popupDownload);
            }
        }
    }
}
