/*
 * Downloads one URL into the dialog's temp file in the background and can resume a partial file.
 * doInBackground sends a Range header when a partial file exists, checks the reply, the free space
 * and the expected size, then copies the body at the resume offset while publishing percentages.
 * Afterwards it renames or deletes the temp file. Each outcome is recorded in dialog.status, which
 * onPostExecute turns into either an install of apkPath or a toast, and clearing running ends the
 * copy loop early.
 */
package app.update;

import android.os.AsyncTask;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import app.core.StorageHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.acra.ACRA;

public final class FileDownloadTask extends AsyncTask<String, Integer, String> {
    public final DownloadDialog dialog;
    /**
     * Checked on each loop pass; cleared by the dialog's cancel and by onCancelled to stop the
     * copy.
     */
    public boolean running = true;

    public FileDownloadTask(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final String doInBackground(String[] urls) {
        RandomAccessFile randFile = null;
        BufferedInputStream bufferedInputStream = null;
        HttpURLConnection connection = null;
        try {
            dialog.downloadComplete = false;
            // Only spaces are escaped before the URL is built.
            String address = urls[0].replace(" ", "%20");
            dialog.status = 9;
            URL url = new URL(address);
            File file = new File(dialog.tempPath);
            connection = (HttpURLConnection) url.openConnection();
            if (file.exists()) {
                // resume from the end of the partial file
                connection.setAllowUserInteraction(true);
                // A 1000-byte partial file sends bytes=1000- so the server can start from there.
                connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
            }
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            dialog.status = 1;
            connection.connect();
            dialog.status = 10;

            boolean responseOk = false;
            try {
                int responseCode = connection.getResponseCode();
                // Only 200 and 206 go on; any other code, or a failure reading the code, deletes
                // the partial file and ends with totalSize reset.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                    responseOk = true;
                } else {
                    connection.disconnect();
                    dialog.status = 4;
                }
            } catch (Exception e) {
                dialog.status = 10;
            }
            if (!responseOk) {
                if (file.exists()) { file.delete(); }
                dialog.totalSize = 0;
                return null;
            }

            long downloadedSize = 0L;
            String rangeHeader = connection.getHeaderField("content-range");
            if (rangeHeader != null) {
                String[] rangeParts = rangeHeader.substring(6).split("-");
                if (rangeParts[0].equalsIgnoreCase("*/" + file.length())) {
                    System.out.println("file already downloaded !");
                    publishProgress(100);
                    dialog.status = 2;
                    connection.disconnect();
                    return null;
                }
                downloadedSize = Long.valueOf(rangeParts[0]);
            }
            // Without a range reply the body is the full file, so a stale partial copy is removed.
            if (rangeHeader == null && file.exists()) {
                file.delete();
            }

            int totalSize = dialog.totalSize;
            // The percentage below divides by this, so a zero expected size stops here.
            if (totalSize == 0) {
                dialog.status = 11;
                connection.disconnect();
                return null;
            }
            dialog.status = 17;
            StorageHelper.getInstance().getClass();
            // If StatFs fails the limit stays at Integer.MAX_VALUE, so any int size passes the
            // check.
            long freeSpace = Integer.MAX_VALUE;
            try {
                StatFs statFs = new StatFs(new File(dialog.apkPath).getParent());
                // Casting to long keeps block size times block count from overflowing int.
                freeSpace = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
            } catch (Exception e) {
                // free space unknown, keep the default limit
            }
            if (totalSize >= freeSpace) {
                dialog.status = 5;
                dialog.totalSize = 0;
                connection.disconnect();
                return null;
            }
            dialog.status = 13;
            bufferedInputStream = new BufferedInputStream(connection.getInputStream(), 204800);
            try {
                randFile = new RandomAccessFile(file, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                StorageHelper.getInstance().getClass();
                ACRA.getErrorReporter().handleSilentException(e);
                randFile = null;
                // Rethrown so the outer handler closes the stream and disconnects.
                throw e;
            }

            // Writes continue at the resume offset, or at 0 for a fresh file.
            randFile.seek(downloadedSize);

            byte[] data = new byte[204800];
            long totalDownloaded = downloadedSize;

            dialog.status = 14;

            while (running) {
                int bytesRead = bufferedInputStream.read(data, 0, 204800);
                if (bytesRead == -1) { break; }

                totalDownloaded += bytesRead;
                // Multiplying in long before dividing avoids overflow; 50000 of 200000 bytes
                // publishes 25.
                publishProgress((int) ((totalDownloaded * 100) / dialog.totalSize));
                randFile.write(data, 0, bytesRead);
            }

            try {
                randFile.close();
                bufferedInputStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            connection.disconnect();

            // The rename needs the loop to end by itself with exactly the expected byte count; a
            // short file is deleted, while a stopped task keeps its partial file for the next
            // resume.
            if (running && totalDownloaded == dialog.totalSize) {
                File fTo = new File(dialog.apkPath);
                new File(dialog.tempPath).renameTo(fTo);
                dialog.totalSize = 0;
                dialog.status = 2;
                dialog.downloadComplete = true;
            } else if (running) {
                dialog.totalSize = 0;
                dialog.status = 16;
                file = new File(dialog.tempPath);
                file.delete();
            } else {
                dialog.totalSize = 0;
                dialog.status = 19;
            }
        } catch (Exception e) {
            // Only failures between status 13 and 14, while the stream and file are being opened,
            // go to the error reporter silently.
            if (dialog.status == 13) {
                StorageHelper.getInstance().getClass();
                ACRA.getErrorReporter().handleSilentException(e);
            }
            dialog.totalSize = 0;
            if (e.getMessage() != null) {
                Log.e("Error: ", e.getMessage());
                System.out.println(e.getMessage());
            }

            try {
                if (randFile != null) { randFile.close(); }
                if (bufferedInputStream != null) { bufferedInputStream.close(); }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }

            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception disconnectError) {
                    disconnectError.printStackTrace();
                }
            }
        }
        // Every path that does not return earlier passes here, so totalSize ends at zero.
        dialog.totalSize = 0;
        return null;
    }

    @Override
    public final void onCancelled() { running = false; }

    @Override
    public final void onPostExecute(String unused) {
        DownloadDialog downloadDialog = dialog;
        // The progress dialog is dismissed first so the toast or installer shows without it; only
        // a completed download installs apkPath.
        downloadDialog.dismissDialog();
        if (downloadDialog.listener != null) { downloadDialog.getStatusMessage(downloadDialog.status); }
        if (downloadDialog.downloadComplete) {
            StorageHelper.getInstance().getClass();
            StorageHelper.installApk(downloadDialog.context, downloadDialog.apkPath);
        } else {
            Toast.makeText(downloadDialog.context, downloadDialog.getStatusMessage(downloadDialog.status), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPreExecute() { super.onPreExecute(); }

    @Override
    public final void onProgressUpdate(Integer[] progress) {
        DownloadDialog downloadDialog = dialog;
        // Updates are dropped until show has found the views.
        if (downloadDialog.progressBar != null) {
            downloadDialog.progressBar.setProgress(progress[0]);
            downloadDialog.progressText.setText(progress[0] + "%");
        }
    }
}
