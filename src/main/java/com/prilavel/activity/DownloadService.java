/*
 * Foreground service that downloads queued files one at a time, driven by the DownloadQueue table
 * in DbHelper. onStartCommand, which onCreate also calls, takes the oldest row with status 2 and
 * marks it 4. It copies that row's name, length, password and two links into fields and starts a
 * DownloadTask given this service; while that task exists, further start commands do nothing. The
 * other helpers update the single notification with id 1, parse status codes, build error text and
 * handle files. stopDownload and cancelTask end the work, and an attached DownloadListener keeps
 * the service alive and hears state changes.
 */
package com.prilavel.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RemoteViews;

import com.prilavel.babonnaeim.R;
import com.prilavel.database.CategoryResolver;
import com.prilavel.database.DbHelper;
import com.prilavel.database.DlQueueItem;
import com.prilavel.database.softNameResolver;
import com.prilavel.prefs.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

@SuppressWarnings("deprecation")
public class DownloadService extends Service {
    /**
     * Created once with this service and returned by onBind to each binding client.
     */
    private final IBinder binder = new DownloadBinder(this);
    /**
     * When non-null, onStartCommand reports state changes to it, and stopDownload leaves the
     * service running instead of calling stopSelf.
     */
    public DownloadListener listener = null;

    Context appContext;

    /**
     * storagePath with a trailing slash, so a file name can be appended directly, as replaceFile
     * expects.
     */
    String storageDir = "";
    /**
     * Primary and secondary link of the current item, filled from link1 and link2 in
     * onStartCommand.
     */
    String[] links = {"", ""};
    String fileName;
    int fileLength;
    String filePassword;
    private String storagePath;
    /**
     * Chosen in onStartCommand; it decides whether updateNotification writes into
     * legacyNotification's RemoteViews or into notificationBuilder.
     */
    private boolean useLegacyNotification = false; //notification with custom layout below API 14
    /**
     * Set in onStartCommand and cleared only by cancelTask.
     */
    private DownloadTask downloadTask;

    //notification
    private Notification legacyNotification;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    String statusText;

    //category resolver
    CategoryResolver categoryResolver;

    //soft Name Resolver
    softNameResolver nameResolver;

    //db Handler
    DbHelper dbHelper;
    DlQueueItem currentItem;

    /**
     * Expects a code like "3_7". The first number is mapped to a soft id and then to a name, and
     * the second to a category name, giving a title of the form name - category. Passing -1 keeps
     * the progress bar where it is.
     */
    void showDownloadingTitle(String code) {
        int[] pair = parseStatusPair(code);
        int softId = categoryResolver.getSoftId(pair[0]);
        statusText = nameResolver.getSoftName(softId) + " - " + categoryResolver.getCategoryName(pair[1]);
        updateNotification(-1, statusText, appContext.getString(R.string.inDownloadWord));
    }

    /**
     * Drops the ongoing notification objects and posts a fresh auto-cancelling one under the same
     * id 1, so it replaces the progress notification; tapping it opens ViewPagerDownload with
     * dl_type 0.
     */
    void showFinishedNotification(String title, String text) {
        clearNotificationRefs();
        Intent notificationIntent = new Intent(this, ViewPagerDownload.class);
        notificationIntent.putExtra("dl_type", 0);
        // The current time truncated to int gives a request code that differs between calls, so
        // FLAG_UPDATE_CURRENT does not reuse an earlier PendingIntent.
        int requestID = (int) System.currentTimeMillis();
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notif_icon)
                .setContentTitle(title)
                .setContentText(text);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setAutoCancel(true);
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Replaces the file at dir + name with the given file.
     */
    static void replaceFile(File file, String dir, String name) {
        // Plain concatenation, so dir must end with a separator. The boolean results of delete and
        // renameTo are not checked.
        String path = dir + name;
        File target = new File(path);
        target.delete();
        file.renameTo(target);
    }

    /**
     * Closes whichever of the two is non-null; an IOException is printed rather than passed on.
     */
    static void closeStreams(RandomAccessFile file, InputStream stream) {
        try {
            if (file != null) {
                file.close();
            }
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void sendDownloadSoundBroadcast() {
        LocalBroadcastManager.getInstance(this).a(new Intent("sound_Download"));
    }

    static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Only spaces are escaped: "a b.zip" becomes "a%20b.zip", and other characters are left as
     * they are.
     */
    static String encodeSpaces(String url) {
        return url.replace(" ", "%20");
    }

    /**
     * Works like showFinishedNotification, but with a fixed title and dl_type 1 in the intent.
     */
    void showAllCompletedNotification() {
        clearNotificationRefs();
        Intent notificationIntent = new Intent(this, ViewPagerDownload.class);
        notificationIntent.putExtra("dl_type", 1);
        int requestID = (int) System.currentTimeMillis();
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notif_icon)
                .setContentTitle(appContext.getString(R.string.Alldownload_completed));
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setAutoCancel(true);
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * @param values size in bytes
     * @return human readable size in KB or MB, empty below 50 KB.
     */
    public static String formatSize(long values) {
        String result;

        // Units are powers of 1024, and "##.##" keeps at most two decimals without trailing zeros.
        // For example, 76800 gives "75 KB", 1572864 gives "1.5 MB", and 51199 or less gives an
        // empty string.
        if (values < (50 * 1024)) {
            result = "";
        } else if (values < (1 * 1024 * 1024)) {
            DecimalFormat df = new DecimalFormat("##.##");
            double mValue = (double) values / 1024;
            result = df.format(mValue) + " KB";
        } else {
            DecimalFormat df = new DecimalFormat("##.##");
            double mValue = (double) values / (1024 * 1024);
            result = df.format(mValue) + " MB";
        }

        return result;
    }

    /**
     * @param list2 int Array
     * @return the message error
     */
    public static String getErrorMessage(int[] list2, Context context) {
        String msg;

        int idString = R.string.download_completed;
        // If either code is 2, the text is the completion message. The appended number is the
        // first code plus 100 when that code is the 2, otherwise the second code plus 200, so
        // {5,2} ends in "202)".
        if (list2[0] == 2 || list2[1] == 2) {
            msg = context.getString(R.string.download_completed) + " (" + context.getString(R.string.codeSoft);
            msg = msg + (list2[0] == 2 ? (list2[0] + 100) : (list2[1] + 200)) + ")";
        } else {
            // Only the first code picks the message; codes not listed, such as 3, fall through to
            // the generic download error.
            switch (list2[0]) {
                case 0:
                    idString = R.string.memoryIsFull;
                    break;
                case 1:
                    idString = R.string.error_connet_gprs;
                    break;
                case 2:
                    idString = R.string.download_completed;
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
                    idString = R.string.errorInDownloadInfo;
                    break;
                case 8:
                    idString = R.string.errorInDownloadInfo;
                    break;
                case 9:
                    idString = R.string.error_connet_gprs;
                    break;
                case 10:
                    idString = R.string.error_connet_gprs;
                    break;
                case 14:
                    idString = R.string.error_in_download;
                    break;
                case 18:
                    idString = R.string.errorInDownloadSaveFile;
                    break;
                default:
                    idString = R.string.error_in_download;
                    break;
            }
            msg = context.getString(idString);
            msg += " (" + context.getString(R.string.codeSoft);

            // In this branch the first code is shown plus 100, and the second plus 200 only when
            // it is positive: {4,3} ends in "104,203)" and {4,0} in "104)".
            msg += (list2[0] + 100);

            if (list2[1] > 0) {
                msg += "," + (list2[1] + 200) + ")";
            } else {
                msg += ")";
            }
        }
        return msg;
    }

    /**
     * Returns false both when the file is missing and when deletion fails.
     */
    public static boolean removeFile(String path) {
        boolean res;

        File file = new File(path);
        if (file.exists()) {
            res = file.delete();
        } else {
            res = false;
        }

        return res;
    }

    static int[] parseStatusPair(String str) {
        int[] numbers = new int[2];

        numbers[0] = 1;
        numbers[1] = 1;

        // Splits on underscores, so "12_5" gives {12, 5} and "1_2_3" gives {1, 2}. Input without
        // an underscore, or with non-numeric parts, throws instead of returning the initial 1s.
        String[] split = str.split("_");
        numbers[0] = Integer.parseInt(split[0]);
        numbers[1] = Integer.parseInt(split[1]);

        return numbers;
    }

    @Override
    public void onCreate() {
        // Runs the start logic as soon as the service is created, with an empty intent and -1 for
        // flags and start id. The system's own onStartCommand call that follows then finds
        // downloadTask set if a download began.
        onStartCommand(new Intent(), -1, -1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stays START_NOT_STICKY unless a task is started here or already exists.
        int result = START_NOT_STICKY;
        appContext = this;

        // While a task exists, later start commands do nothing and return START_STICKY.
        if (downloadTask == null) {
            AppPreferences myPref = AppPreferences.getInstance(appContext);
            storagePath = myPref.getStoragePath();
            if (storagePath.length() == 0) {
                storagePath = myPref.getDefaultStoragePath();
            }

            //soft name resolver
            nameResolver = softNameResolver.getInstance(appContext);
            // db category
            categoryResolver = CategoryResolver.getInstance(appContext);
            //DbHelper
            dbHelper = DbHelper.getInstance(appContext);

            // If an item is already marked active, no new download starts here: the listener is
            // told and the service is stopped.
            currentItem = dbHelper.getActiveItem();

            if (currentItem != null) {
                if (listener != null) {
                    listener.onStateChanged();
                }
                stopDownload();
            } else {
                boolean isNew = dbHelper.hasQueuedItems();

                if (isNew) {
                    PendingIntent contentIntent;
                    notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                    //use this intent in all devices
                    Intent notificationIntent = new Intent(this, ViewPagerDownload.class);
                    notificationIntent.putExtra("dl_type", 0);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    //for different notification bar in different devices
                    int requestID = (int) System.currentTimeMillis();
                    contentIntent = PendingIntent.getActivity(this, requestID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // custom layout notification below API 14
                    if (Build.VERSION.SDK_INT < 14) {
                        useLegacyNotification = true;
                        CharSequence tickerText = "";
                        long when = System.currentTimeMillis();
                        legacyNotification = new Notification(R.drawable.notif_icon, tickerText, when);
                        legacyNotification.flags |= Notification.FLAG_ONGOING_EVENT;
                        legacyNotification.contentIntent = contentIntent;
                        legacyNotification.contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notify_download);

                        notificationManager.notify(1, legacyNotification);

                        // Using the same id 1 for startForeground and every notify call keeps a
                        // single notification on screen, which later updates replace in place.
                        startForeground(1, legacyNotification);
                    } else {
                        notificationBuilder = new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.notif_icon)
                                .setContentTitle("");
                        notificationBuilder.setOngoing(true);
                        notificationBuilder.setContentIntent(contentIntent);
                        notificationManager.notify(1, notificationBuilder.build());
                        startForeground(1, notificationBuilder.build());
                    }

                    // take the next queued item and mark it as downloading
                    String[] columns = {"id", "FilenNames", "LenFiles", "Link1", "Link2", "FilePassVand", "Session"};
                    // The cursor indexes below follow the order of the columns array. Only rows
                    // with DownloadStatus 2 are read, lowest id first.
                    Cursor cursor = dbHelper.db.query("DownloadQueue", columns, "DownloadStatus=2", null, null, null, "id");
                    cursor.moveToFirst();
                    DlQueueItem nextItem;
                    if (cursor.getCount() > 0) {
                        nextItem = new DlQueueItem();
                        nextItem.id = cursor.getInt(0);
                        nextItem.fileName = cursor.getString(1);
                        nextItem.fileLength = cursor.getInt(2);
                        nextItem.link1 = cursor.getString(3);
                        nextItem.link2 = cursor.getString(4);
                        nextItem.filePassword = cursor.getString(5);
                        nextItem.session = cursor.getInt(6);
                        // Setting status 4 right away means this row no longer matches the
                        // DownloadStatus=2 query on the next start.
                        dbHelper.updateStatus(nextItem.id, 4);
                    } else {
                        nextItem = null;
                    }
                    cursor.close();
                    currentItem = nextItem;

                    String linkFile = currentItem.link1;
                    String secondLink = currentItem.link2;
                    String nameFile = currentItem.fileName;
                    int length = currentItem.fileLength;
                    String password = currentItem.filePassword;
                    fileName = nameFile;
                    fileLength = length;
                    filePassword = password;
                    links[0] = linkFile;
                    links[1] = secondLink;
                    // Appending the slash here lets later code build paths as storageDir plus the
                    // file name.
                    storageDir = storagePath + "/";

                    // An earlier task is stopped before it is replaced, so two tasks never share
                    // this service's fields through the downloadTask reference.
                    cancelTask();
                    downloadTask = new DownloadTask(this);
                    downloadTask.execute();

                    if (listener != null) {
                        listener.onStateChanged();
                    }

                    result = START_STICKY;
                } else {
                    stopDownload();
                }
            }
        } else {
            result = START_STICKY;
        }

        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    /**
     * Cancels the work and removes the notification. With a listener attached, the service keeps
     * running and keeps its notification references; otherwise it clears them and stops itself.
     */
    public final void stopDownload() {
        cancelTask();
        stopForeground(true);
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        if (listener == null) {
            clearNotificationRefs();
            stopSelf();
        }
    }

    /**
     * Only drops the references, and anything already posted stays on screen. The finished
     * notifications call this first and then build new objects.
     */
    final void clearNotificationRefs() {
        if (legacyNotification != null) {
            legacyNotification = null;
        }
        if (notificationBuilder != null) {
            notificationBuilder = null;
        }
        if (notificationManager != null) {
            notificationManager = null;
        }
    }

    /**
     * Calls the task's onCancelled itself before cancel(true), then drops the reference so a later
     * onStartCommand can start a new task.
     */
    public final void cancelTask() {
        if (downloadTask != null) {
            downloadTask.onCancelled();
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    /**
     * Update notification progress
     *
     * @param percent percentage of file download complete
     * @param text    name title of the file
     */
    final void updateNotification(int percent, String text, String appName) {
        // A percent of -1 or a null string leaves that part unchanged, so callers can update one
        // piece at a time. The legacy layout puts text in notif_downloading_text and appName in
        // notif_downloading_percent; the builder path uses text as the title and appName as the
        // content text.
        if (useLegacyNotification) {
            if (percent != -1) {
                legacyNotification.contentView.setProgressBar(R.id.notif_downloading_progress_bar, 100, percent, false);
            }

            if (text != null) {
                legacyNotification.contentView.setTextViewText(R.id.notif_downloading_text, text);
            }

            if (appName != null) {
                legacyNotification.contentView.setTextViewText(R.id.notif_downloading_percent, appName);
            }
            notificationManager.notify(1, legacyNotification);
        } else {
            if (percent != -1) {
                notificationBuilder.setProgress(100, percent, false);
            }

            if (appName != null) {
                notificationBuilder.setContentText(appName);
            }

            if (text != null) {
                notificationBuilder.setContentTitle(text);
            }
            notificationManager.notify(1, notificationBuilder.build());
        }

    }
}
