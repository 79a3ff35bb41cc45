package dialog;

/**
 * Cancel button of the search progress dialog.
 */
public interface SearchProgressListener {
    void cancelSearchPress();
}
