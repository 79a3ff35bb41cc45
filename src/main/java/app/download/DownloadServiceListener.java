/*
 * Callbacks for a screen; SoundDownloader calls onDownloadServiceStart after starting
 * DownloadService.
 */
package app.download;

public interface DownloadServiceListener {
    void onDownloadServiceStart();
    void OnManageAlert(int lastDelayCome, String warningMessage);
}
