/*
 * WorkManager worker that downloads an APK from a link in its input data into a temporary file. If
 * that file already exists, it resumes from the file's length using an HTTP Range header. doWork
 * reads the input, builds both paths and downloads only when the expected size is positive. A
 * non-200/206 response or any exception sets downloadFailed, and doWork then returns retry.
 * onStopped clears the volatile running flag, which the copy loop checks before each read, so a
 * stopped run leaves the partial .tmp file for the next attempt.
 */
package com.prilavel.service.worker;

import app.factory.StringHelper;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.StorageHelper;

public class ForceUpdateDlWorker extends Worker {
    public static final String UPDATE_APP_VERSION_KEY = "versionUpdate";
    public static final String UPDATE_APP_NAME_KEY    = "nameUpdate";
    public static final String UPDATE_APP_DOWNLOAD_KINK_KEY = "linkUpdate";
    public static final String UPDATE_APP_FILE_SIZE_KEY  = "fileSizeUpdate";
    /**
     * Used both as the BufferedInputStream size and as the read array length: 200 × 1024 = 204800
     * bytes.
     */
    private static final int BufferSize = 200 * 1024;
    /**
     * Milliseconds for both the connect and read timeouts: 120000 ms is two minutes.
     */
    private static final int TimeWait = 120000;
    private static final String TEMP_FILE = ".tmp";
    private static final String APK_FILE = ".apk";
    /**
     * Volatile because onStopped writes it on a different thread from the one running the copy
     * loop.
     */
    private volatile boolean running = true;
    private boolean downloadFailed = false;
    private int    versionCode;
    /**
     * Expected total size in bytes; the temp file is promoted to .apk only when the written end
     * offset equals it.
     */
    private int    lenOfFile;
    private String versionName;
    private String link_dl;
    private String tempPath;
    private String apkPath;
    @NonNull
    private final Context mContext;
    @NonNull
    private final WorkerParameters workerParams;

    public ForceUpdateDlWorker(@NonNull Context context,
                               @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        mContext = context;
        this.workerParams = workerParams;
    }

    /**
     * Accepts nulls so the catch path can call it even when the stream or the file was never
     * opened.
     */
    private void closeFiles(RandomAccessFile randomAccessFile, InputStream inputStream) {
        try {
            if (randomAccessFile != null)
                randomAccessFile.close();

            if (inputStream != null)
                inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only spaces are encoded, e.g. "my app.apk" becomes "my%20app.apk"; other characters pass
     * through unchanged.
     */
    private String correctSpaceInLink(String link) {
        return link.replace(" ", "%20");
    }

    private void downloadApp() {
        long start = 0;

        RandomAccessFile file = null;
        InputStream stream = null;

        boolean doNext = true;

        HttpURLConnection urlConnection = null;

        try {
            String urlStr = correctSpaceInLink(link_dl.trim());

            URL url = new URL(urlStr);

            File tempFile = new File(tempPath);

            urlConnection = (HttpURLConnection) url.openConnection();

            // A partial temp file from an earlier run makes the request start at its length, e.g.
            // 5000 bytes on disk sends "bytes=5000-".
            if (tempFile.exists()) {
                urlConnection.setAllowUserInteraction(true);
                urlConnection.setRequestProperty("Range", "bytes=" + tempFile.length() + "-");
            }

            urlConnection.setConnectTimeout(TimeWait);
            urlConnection.setReadTimeout(TimeWait);
            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();

            // 200 is a full body and 206 is a partial one; any other code stops here and triggers
            // a retry.
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                downloadFailed = true;
                urlConnection.disconnect();
                return;
            }

            String contentRange = urlConnection.getHeaderField("content-range");
            if (contentRange != null) {
                // substring(6) drops the leading "bytes " unit, e.g. "bytes 5000-19999/20000"
                // gives "5000-19999/20000", so tmp[0] is "5000".
                String[] tmp = contentRange.substring(6).split("-");
                if (tmp[0].equalsIgnoreCase("*/" + tempFile.length())) {
                    System.out.println("file already downloaded !");
                    doNext = false;
                    urlConnection.disconnect();
                    File old = new File(apkPath);
                    old.delete();
                    tempFile.renameTo(old);
                } else {
                    // Writing resumes at the server's range start rather than the local length, so
                    // the file offset matches the bytes received.
                    start = Long.valueOf(tmp[0]);
                }
            }

            if (doNext) {
                // No Content-Range means the server sent the whole file, so any old temp data is
                // deleted and writing starts at offset 0.
                if (contentRange == null)
                    if (tempFile.exists() && tempFile.exists())
                        tempFile.delete();

                stream = new BufferedInputStream(urlConnection.getInputStream(), BufferSize);
                // "rws" mode writes content and metadata to storage synchronously on each write.
                file = new RandomAccessFile(tempFile, "rws");
                file.seek(start);

                byte[] bufferArr = new byte[BufferSize];
                int len;
                // running is checked before each read, so a stop takes effect between chunks and
                // never inside a write.
                while (running && (len = stream.read(bufferArr)) != -1) {
                    start = start + len;
                    file.write(bufferArr, 0, len);
                }
                closeFiles(file, stream);
                urlConnection.disconnect();

                //Move Tmp file to apk
                if (running && start == lenOfFile) {
                    File nw = new File(tempPath);
                    File old = new File(apkPath);
                    old.delete();
                    nw.renameTo(old);
                }
            }
        } catch (Exception e) {
            // Any exception, including a malformed URL or a number that will not parse, marks the
            // run failed so doWork asks WorkManager to retry.
            downloadFailed = true;
            if (e.getMessage() != null){
                Log.e("Error: ", e.getMessage());
                System.out.println(e.getMessage());
            }
            closeFiles(file, stream);
            // urlConnection is still null if the failure happened before openConnection, hence the
            // separate guard.
            try {
                urlConnection.disconnect();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Version code then name, e.g. code 12 and name "3.1" give "BN12_3.1".
     */
    private static String getFileNameOfDownload(String versionName, int versionCode) {
        return "BN" + versionCode + "_" + versionName;
    }

    /**
     * Builds the same .apk path as managePath, so callers outside the worker can find the finished
     * download.
     */
    public static String getPathOfSave(Context context, String versionName, int versionCode) {
        StorageHelper storageHelper = StorageHelper.getInstance();
        String parentPath = storageHelper.getStorageDir(context, 1)
                .getAbsolutePath();

        String fileName = getFileNameOfDownload(versionName, versionCode);
        return StringHelper.appendTwo(new StringBuilder(parentPath).append(File.separator),
                fileName, APK_FILE);
    }

    private void initIntentExtra() {
        Data inputData = getInputData();
        // Missing keys read as 0 for the ints and null for the strings.
        versionCode = inputData.getInt(UPDATE_APP_VERSION_KEY, 0);
        versionName = inputData.getString(UPDATE_APP_NAME_KEY);
        link_dl = inputData.getString(UPDATE_APP_DOWNLOAD_KINK_KEY);
        lenOfFile = inputData.getInt(UPDATE_APP_FILE_SIZE_KEY, 0);
    }

    private void managePath() {
        StorageHelper storageHelper = StorageHelper.getInstance();
        String parentPath = storageHelper.getStorageDir(mContext, 1)
                .getAbsolutePath();

        String fileName = getFileNameOfDownload(versionName, versionCode);

        apkPath = StringHelper.appendTwo(new StringBuilder(parentPath).append(File.separator),
                fileName, APK_FILE);

        // The temp file shares the .apk base name with a .tmp suffix, so each version resumes its
        // own partial file.
        tempPath = parentPath + File.separator + fileName + TEMP_FILE;
    }

    @NonNull
    @Override
    public Result doWork() {

        initIntentExtra();

        // A size of 0, including a missing size key, skips the download, and the work reports
        // success because downloadFailed stays false.
        if (lenOfFile > 0) {
            managePath();
            downloadApp();
        }

        if (downloadFailed)
            return Result.retry();

        return Result.success();
    }

    @Override
    public void onStopped() {
        // Ends the copy loop after its current chunk; the final rename is skipped because running
        // is false.
        running = false;
        super.onStopped();
    }
}
