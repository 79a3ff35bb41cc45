/*
 * Confirms stopping one queued download: onCreate reads the queue id from the launch extras and
 * shows a stop dialog with this activity as its listener. Confirm removes that id from the system
 * DownloadManager and from the local downloadVideo table, then closes the activity; cancel only
 * closes it.
 */
package com.prilavel.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;

import dialog.DialogBuilder;

import downloaddb.DownloadDatabase;

public class DialogManageDownloadActivity extends BaseActivity implements DialogBuilder.DialogListener {

    public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";
    private long currDownloadingIdInQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle ActivityDialog = intent.getExtras();
        if (ActivityDialog != null) {
            // getLong falls back to 0 when this extra is absent, and without any extras no dialog
            // is shown.
            currDownloadingIdInQueue = ActivityDialog.getLong(EXTRA_DOWNLOAD_ID);
            showDialogAlert(getString(R.string.stop_download), getString(R.string.does_stop_downlod), 0, this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void removeVideoFromQueueDownload() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The download is removed from the system queue first; the matching row in downloadVideo
        // is then deleted by its idDownloadQueue column.
        downloadManager.remove(currDownloadingIdInQueue);
        DownloadDatabase databkajeDetailDownload = DownloadDatabase.getInstance();
        String where = "idDownloadQueue=" + currDownloadingIdInQueue;
        databkajeDetailDownload.getDatabase().delete("downloadVideo", where, null);
    }

    private void showDialogAlert(String title, String content, int dialogKey, Context ctx) {
        DialogBuilder dialogBuilder = new DialogBuilder(ctx);
        dialogBuilder.listener = this;
        dialogBuilder.dialogKey = dialogKey;
        dialogBuilder.setTitleAndContent(title, content);
        dialogBuilder.show();
    }

    @Override
    public void behaviorDialogConfirmPressed(int keySourceDialog) {
        removeVideoFromQueueDownload();
        finish();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean cancelByBackPressed) {
        finish();
    }
}
