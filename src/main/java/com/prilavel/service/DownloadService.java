package com.prilavel.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;

import app.database2.TreeDatabase;
import app.database2.ZalvolioDatabase;
import app.download2.DownloadBinder;
import app.download2.DownloadListener;
import app.download2.DownloadTask;
import app.notification.NotificationHelper;
import download.DownloadInfo;
import storage.DownloadQueueDatabase;

import com.prilavel.babonnaeim.R;

/**
 * Fetches the queued sound files (table DownloadQueue) one at a time with a DownloadTask, in the
 * foreground with notification 1. A start takes the row the user picked (status 6), else the oldest
 * queued row (status 2), marks it downloading (4) and runs the task; the task marks it done (1) or
 * failed (3) and starts the next. Bound clients (the queue screen) get progress via queueListener.
 */
public class DownloadService extends Service {
    /** PendingIntent flags of the queue's actions: FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. */
    public static int defaultFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public final IBinder binder = new DownloadBinder(this);
    public Context service;
    public DownloadListener queueListener;
    public DownloadQueueDatabase dbHelper;
    public DownloadInfo currentItem;
    public DownloadTask downloadTask;
    /** Set by the task when output goes through the SD card's document tree (storageFile). */
    public boolean usesDocumentTree;
    public DocumentFile storageFile;
    /** The two source links of the current row, tried in turn. */
    public String[] sourceLinks = {"", ""};
    /** Expected size in bytes of the current file. */
    public long fileSize;
    /** File name without extension, "<soundPage>_<reader>". */
    public String fileBaseName;
    /** Extension of the file on the server. */
    public String fileExtension = "MTH";
    /** Folder (with a trailing separator) the file is written to. */
    public String targetFolder = "";
    public String currentTitle = "";
    public int downloadId;
    public NotificationManager notificationManager;
    public NotificationHelper notificationHelper;
    public NotificationCompat.Builder notificationBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.service = this;
        if (this.notificationHelper == null) {
            this.notificationHelper = new NotificationHelper(this);
        }
        // While a task runs, further starts change nothing.
        if (this.downloadTask != null) {
            return START_NOT_STICKY;
        }
        this.dbHelper = DownloadQueueDatabase.getInstance();
        if (this.dbHelper == null) {
            this.stopDownload();
            return START_NOT_STICKY;
        }
        DownloadInfo next = null;
        Cursor cursor = this.dbHelper.database.rawQuery(
                "select * from DownloadQueue where DownloadStatus = 6 or DownloadStatus = 2 order by DownloadStatus desc, id", null);
        if (cursor.moveToFirst()) {
            next = DownloadQueueDatabase.mapCursorToItem(cursor);
        }
        cursor.close();
        if (next == null) {
            this.stopDownload();
            return START_NOT_STICKY;
        }
        this.currentItem = next;
        this.dbHelper.updateDownloadStatus(next.id, 4);
        this.downloadId = next.id;
        this.fileBaseName = next.fileName;
        this.fileSize = next.totalSize;
        this.sourceLinks = new String[]{next.link1 == null ? "" : next.link1, next.link2 == null ? "" : next.link2};
        this.usesDocumentTree = false;
        this.storageFile = null;

        this.notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationBuilder = this.notificationHelper.buildProgressNotification();
        this.startForeground(1, this.notificationBuilder.build());

        this.downloadTask = new DownloadTask(this);
        this.downloadTask.execute();
        if (this.queueListener != null) {
            this.queueListener.updateList();
        }
        return START_STICKY;
    }

    /** Shows "<title> - <reader>" of file key "a_b" as the notification title. */
    public static void updateNotificationFromKey(DownloadService downloadService, String key) {
        String title = key;
        try {
            String[] parts = key.split("_");
            int soundPage = Integer.parseInt(parts[0]);
            int readerId = Integer.parseInt(parts[1]);
            ZalvolioDatabase zalvolio = ZalvolioDatabase.getInstance(downloadService);
            title = TreeDatabase.getInstance().getNameForPage(zalvolio.getTextPageForSoundPage(soundPage)).trim() + " - "
                    + zalvolio.getZalvolioName(readerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        downloadService.currentTitle = title;
        downloadService.updateNotification(-1, title, downloadService.getString(R.string.inDownloadWord));
    }

    /**
     * Text for the two per-link result codes: "completed" when either link reached 2, else the
     * error of the first link; then "(codeSoft 1xx[,2xx])".
     */
    public static String buildStatusText(int[] codes, Context context) {
        String message;
        if (codes[0] == 2 || codes[1] == 2) {
            message = context.getString(R.string.download_completed) + " (" + context.getString(R.string.codeSoft);
            return message + (codes[0] == 2 ? codes[0] + 100 : codes[1] + 200) + ")";
        }
        int idString;
        switch (codes[0]) {
            case 0:
                idString = R.string.memoryIsFull;
                break;
            case 1:
            case 9:
            case 10:
                idString = R.string.error_connet_gprs;
                break;
            case 4:
                idString = R.string.not_file_inServer;
                break;
            case 5:
                idString = R.string.NoSpaceInMemory;
                break;
            case 6:
                idString = R.string.errorInUnzip;
                break;
            case 7:
            case 8:
                idString = R.string.errorInDownloadInfo;
                break;
            case 18:
                idString = R.string.errorInDownloadSaveFile;
                break;
            default:
                idString = R.string.error_in_download;
                break;
        }
        message = context.getString(idString) + " (" + context.getString(R.string.codeSoft) + (codes[0] + 100);
        return codes[1] > 0 ? message + "," + (codes[1] + 200) + ")" : message + ")";
    }

    /**
     * Cancels the running task and leaves the foreground. The service stops itself only when no
     * screen listens.
     */
    public final void stopDownload() {
        DownloadTask task = this.downloadTask;
        if (task != null) {
            task.running = false;
            task.cancel(true);
            this.downloadTask = null;
        }
        this.stopForeground(true);
        if (this.notificationManager != null) {
            this.notificationManager.cancel(1);
        }
        if (this.queueListener == null) {
            this.clearNotificationRefs();
            this.stopSelf();
        }
    }

    public final void clearNotificationRefs() {
        this.notificationBuilder = null;
        this.notificationManager = null;
    }

    /** percent -1 keeps the bar; null texts keep the old ones. */
    public final void updateNotification(int percent, String title, String text) {
        NotificationCompat.Builder builder = this.notificationBuilder;
        if (builder == null || this.notificationManager == null) {
            return;
        }
        if (percent != -1) {
            builder.setProgress(100, percent, false);
        }
        if (text != null) {
            builder.setContentText(text);
        }
        if (title != null) {
            builder.setContentTitle(title);
        }
        this.notificationManager.notify(1, builder.build());
    }
}
