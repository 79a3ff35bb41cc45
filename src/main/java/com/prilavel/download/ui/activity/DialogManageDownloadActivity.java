/*
 * Activity that only shows a dialog asking whether to stop a download whose id arrives as an
 * intent extra. Confirming removes that id from the system DownloadManager, deletes the matching
 * downloadVideo row, then finishes; cancelling just finishes. Without extras no dialog is shown
 * and the activity stays open.
 */
package com.prilavel.download.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.prilavel.base.BaseActivity;

import app.bundled.db.LlDatabase;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.downloads.MultiAction;

import com.prilavel.babonnaeim.R;
public class DialogManageDownloadActivity extends BaseActivity implements BehaviorDialogListener {

    public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";
    private long currDownloadingIdInQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getLong returns 0 when the key is absent from the extras.
            currDownloadingIdInQueue = extras.getLong(EXTRA_DOWNLOAD_ID);
            showDialogAlert(
                    getString(R.string.stop_download),
                    getString(R.string.does_stop_downlod),
                    0,
                    this
            );
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int mode) {
        removeVideoFromQueueDownload();
        finish();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isPositiveButton) {
        finish();
    }

    private void showDialogAlert(String title, String content, int mode, Context ctx) {
        BehaviorDialog behaviorDialog = new BehaviorDialog(ctx);
        // The activity is the listener, so the dialog's confirm and cancel callbacks decide when
        // it finishes.
        behaviorDialog.listener = this;
        behaviorDialog.mode = mode;
        behaviorDialog.setContent(title, content);
        behaviorDialog.show2();
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void removeVideoFromQueueDownload() {
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).remove(currDownloadingIdInQueue);

        MultiAction.getDbHelper();
        // The id is a long, so the clause holds only its digits; for example 42 gives
        // "idDownloadQueue=42".
        String selection = "idDownloadQueue=" + currDownloadingIdInQueue;
        LlDatabase.getInstance().getDatabase().delete("downloadVideo", selection, null);
    }
}
