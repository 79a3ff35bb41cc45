package listitem;

/** A plain text row (type 2), e.g. "the list is empty". */
public final class HeaderItem implements DownloadListItem {
    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
