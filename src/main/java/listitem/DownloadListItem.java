package listitem;

/**
 * A row of the download queue list. The view type picks the holder: 0 section title with action,
 * 1 download item, 2 plain text.
 */
public interface DownloadListItem {
    int getViewType();
}
