package searchmodel;

/**
 * A row of the grouped search result list: 0 is a category header, 1 a hit.
 */
public interface SearchItem {
    int getViewType();
}
