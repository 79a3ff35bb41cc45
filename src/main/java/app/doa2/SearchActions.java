/*
 * Callbacks that the Doa toolbar and its search-key listener call; isAudioPlaying is the only
 * query among them.
 */
package app.doa2;

public interface SearchActions {
    void onSearchMenuItemClicked();
    void deActiveFullScreen();
    void manageRotateScreen();
    void manageBackPress();
    void manageFullScreenToolBar();
    void manageStopAutoScroll();
    void manageBookmarkDoa();
    void manageSupportClicked();
    void startAutoScroll();
    boolean isAudioPlaying();
    void doSearch();
}
