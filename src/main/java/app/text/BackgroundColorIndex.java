/*
 * Four background slots, each carrying a fixed int key from 0 to 3 in declaration order, read with
 * getKey.
 */
package app.text;

public enum BackgroundColorIndex {
    EVEN_BACKGROUND_COLOR_INDEX(0),
    ODD_BACKGROUND_COLOR_INDEX(1),
    SELECTED_BACKGROUND_COLOR_INDEX(2),
    SEARCH_BACKGROUND_COLOR_INDEX(3);

    private final int key;

    BackgroundColorIndex(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }
}
