package searchmodel;

/**
 * One search hit: the page's title and number, its category and its index among that category's
 * hits.
 */
public final class DoaItem implements SearchItem {
    public String title;
    public int page;
    public int category;
    public int index;

    @Override
    public int getViewType() {
        return 1;
    }
}
