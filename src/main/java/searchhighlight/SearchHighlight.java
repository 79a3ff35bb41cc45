package searchhighlight;

/**
 * Colour of the in-page search highlight; the reader sets it from the display theme.
 */
public final class SearchHighlight {
    public static int backgroundColor = 0xFF9FD8FF;

    private SearchHighlight() {
    }
}
