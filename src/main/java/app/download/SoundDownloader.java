/*
 * Asks the server for a sound download link, then writes the files to download into the
 * DownloadQueue table and starts DownloadService. requestDownloadLink shows a loading dialog and
 * sends the request on an IO thread through a ServerResponseHandler that points back at this
 * object. saveQueue reads fileNames, fileSizes, link1, link2 and filePassword, which must be
 * filled before it runs. AppSettings.enabled, set from the license check in requestDownloadLink,
 * decides in saveQueue whether the names are also passed to the registry.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;

import app.activation.ActivationManager;
import app.api.BabRetrofitClient;
import app.content.DownloadRegistry;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.model3.BackupInfo;
import app.network3.ServerResponseHandler;
import app.reminder2.LicenseUtils;

import api.PaymentConfirmSubscriber;

import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.service.DownloadService;

import download.DownloadInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import storage.DownloadQueueDatabase;

import app.factory.StringHelper;

public final class SoundDownloader {
    public String[] fileNames;
    public ServerResponseHandler callback;
    public final Context context;
    public final DownloadServiceListener listener;
    public LoadingDialog loadingDialog;
    public final AppCompatActivity activity;
    public String link1;
    public String link2;
    public String filePassword;
    public final StorageHelper storageHelper;
    public int queueCount;
    public final DownloadRegistry registry;
    public boolean isDownloading;
    public BackupInfo backupInfo;
    public ActivationManager activationManager;
    public int[] fileSizes;
    public AppTaskHelper appTaskHelper;
    public int alertType;

    public SoundDownloader(Context context, DownloadServiceListener listener, AppCompatActivity activity) {
        this.context = context;
        this.listener = listener;
        this.activity = activity;
        storageHelper = StorageHelper.getInstance();
        registry = DownloadRegistry.getInstance(context);
    }

    public final void requestDownloadLink(String url) {
        // An empty URL does nothing. With no connection only the no-internet dialog (mode 1) is
        // shown and no request is sent.
        if (url.isEmpty()) return;
        if (!StorageHelper.isNetworkConnected(context)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(context);
            noInternetDialog.mode = 1;
            noInternetDialog.show2();
            return;
        }
        AppSettings.enabled = LicenseUtils.isConfigured();

        // Any loading dialog still open from an earlier request is dismissed first, so only one
        // stays on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        isDownloading = true;
        // A new handler per request starts at response code 0 and holds this downloader; the
        // subscriber gets it with the name getLinkDownloadSoundWebservice.
        callback = new ServerResponseHandler();
        callback.responseCode = 0;
        callback.soundDownloader = this;

        ((APIInterface) BabRetrofitClient.getInstance().buildService(APIInterface.class)).callGetLinkDownloadSound(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentConfirmSubscriber(callback, "getLinkDownloadSoundWebservice"));
    }

    public final void saveQueue() {
        // When there are no file names, nothing is queued, no service is started and the listener
        // is not called. fileSizes must have an entry for each name.
        if (fileNames.length <= 0) return;
        if (AppSettings.enabled) registry.saveUnregisterList(fileNames);
        DownloadQueueDatabase downloadQueueDB = DownloadQueueDatabase.getInstance();

        // The session number starts from the highest Session in the table; 1 is kept only if the
        // cursor has no row.
        int max = 1;
        Cursor cursor =
                downloadQueueDB.database.rawQuery("SELECT MAX(Session) FROM DownloadQueue", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            max = cursor.getInt(0);
        }
        cursor.close();
        // Rows in status 3, 4, 5 or 6 count as unfinished, and only whether one exists matters.
        // Example: highest session 4 with such a row gives the new rows session 4; without one
        // they get 5.
        String query =
                "Select * from DownloadQueue where DownloadStatus = 3 or DownloadStatus = 5 or DownloadStatus = 4 or DownloadStatus = 6 order by id";

        cursor = downloadQueueDB.database.rawQuery(query, null);
        cursor.moveToFirst();

        DownloadInfo temp = null;
        if (cursor.getCount() > 0) {
            temp = DownloadQueueDatabase.mapCursorToItem(cursor);

        }
        cursor.close();
        // no unfinished download left: the new files start a new session
        if (temp == null) max += 1;


        for (int i = 0; i < fileNames.length; i++) {
            ContentValues contentValues = new ContentValues();

            String link_1 = link1;
            String link_2 = link2;
            String filename = fileNames[i];
            int len = fileSizes[i];
            String filepassvand = filePassword;

            // Any row whose name matches this file is looked up, and if found its first match is
            // deleted, so re-queuing a file replaces its entry instead of adding a second.
            int id = -1;
            String[] columns = {"id"};
            String selection = "FilenNames like ?";
            Cursor cursor_find =
                    downloadQueueDB.database.query("DownloadQueue", columns, selection, new String[]{filename}, null, null, null);
            cursor_find.moveToFirst();
            if (cursor_find.getCount() > 0) id = cursor_find.getInt(0);
            cursor_find.close();

            if (id != -1) {
                String where = StringHelper.concatInt("id=", id);
                downloadQueueDB.database.delete("DownloadQueue", where, null);
            }

            contentValues.put("FilenNames", filename);
            contentValues.put("LenFiles", len);
            contentValues.put("FilePassVand", filepassvand);
            contentValues.put("Link1", link_1);
            contentValues.put("Link2", link_2);
            // New rows are inserted with DownloadStatus 2 and the shared session number.
            contentValues.put("DownloadStatus", 2);
            contentValues.put("Session", max);

            downloadQueueDB.database.insert("DownloadQueue", null, contentValues);

        }

        // Once all rows are written, the follow-up runs on the activity's UI thread: the download
        // service starts on the queue and the screen is told.
        activity.runOnUiThread(() -> {
            activity.startService(new Intent(activity, DownloadService.class));
            listener.onDownloadServiceStart();
        });
    }

}
