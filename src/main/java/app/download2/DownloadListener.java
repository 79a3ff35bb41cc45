/*
 * Callbacks that DownloadTask fires on completion, on queue list refresh and on each whole-percent
 * progress change.
 */
package app.download2;

public interface DownloadListener {
   void downloadCompleted();

   void updateList();

   void updateProgress(int progress, long bytesDownloaded, int downloadId);
}
