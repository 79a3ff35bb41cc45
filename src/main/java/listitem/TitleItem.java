package listitem;

/** Section title of the queue (type 0); key tells the sections apart ("not_complete_dl", ...). */
public final class TitleItem implements DownloadListItem {
    public final String title;
    public final String key;

    public TitleItem(String title, String key) {
        this.title = title;
        this.key = key;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
