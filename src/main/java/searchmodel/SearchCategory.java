package searchmodel;

/**
 * Header row of one result category (0 titles, 1 Arabic text, 2 translation) with its hit count.
 */
public final class SearchCategory implements SearchItem {
    public final String title;
    public final int count;
    public final int index;
    public boolean expanded;

    public SearchCategory(String title, int count, int index) {
        this.title = title;
        this.count = count;
        this.index = index;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
