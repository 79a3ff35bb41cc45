/*
 * Handles clicks on system download notifications. For each clicked download id, it checks that
 * the id is recorded in the downloadVideo table and that DownloadManager still reports the
 * download as running. If any id passes both checks, it opens DialogManageDownloadActivity with
 * that id. The table rows come from VideoDownloadClickListener, and other broadcast actions are
 * ignored.
 */
package com.prilavel.video.videoPlayer;

import app.bundled.db.LlDatabase;
import app.downloads.MultiAction;
import app.factory.StringHelper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.prilavel.download.ui.activity.DialogManageDownloadActivity;

public class DownloadManagerReceiver extends BroadcastReceiver {

    /**
     * Holds the matched download id and is reset to 0 on each notification click.
     */
    public long downloadId;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            boolean result = false;
            downloadId = 0;
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long[] extraIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            // Find a clicked download that is one of our videos and still running
            for (long id : extraIds) {
                MultiAction.getDbHelper();
                String sql = StringHelper.concat("Select * from downloadVideo", " where idDownloadQueue = " + id);
                Cursor query = LlDatabase.getInstance().getDatabase().rawQuery(sql, null);
                boolean exist;
                exist = query.getCount() > 0;
                query.close();
                if (exist) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(id);
                    Cursor c = manager.query(q);
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Downloads that are pending, paused, finished or failed do not open the
                        // dialog.
                        if (status == DownloadManager.STATUS_RUNNING) {
                            result = true;
                            downloadId = id;

                        }
                    }
                    c.close();
                }
            }
            if (result) {
                intent = new Intent(context, DialogManageDownloadActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context,
                // which is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_download_id", downloadId);
                context.startActivity(intent);
            }
        }


    }
}
