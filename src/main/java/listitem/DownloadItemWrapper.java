/*
 * Wraps one DownloadInfo as a queue row of view type 1.
 */
package listitem;

import download.DownloadInfo;

/** One queued file (type 1). */
public final class DownloadItemWrapper implements DownloadListItem {
    public DownloadInfo info;

    @Override
    public int getViewType() {
        return 1;
    }
}
