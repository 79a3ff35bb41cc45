package uistate;

/**
 * Player settings of the reader: prefs Reapet, spRepeat, TypePlay, notification_media and Mod, the
 * search/start flags, the page's reciters, the page, whether the page has sound and whether it was
 * opened to play (from the notification or a sound button).
 */
public final class PlayerSettingUiState {
    public final int repeatCount;
    public final boolean repeatMode;
    public final int playbackMode;
    public final boolean playInBackground;
    public final int playAlgorithm;
    public final boolean keepLastPosition;
    public final boolean isStartPlay;
    public final MaddahListInfo readerSetting;
    public final int pageNumber;
    public final boolean isSoundEnabled;
    public final boolean isFromNotification;

    public PlayerSettingUiState(int repeatCount, boolean repeatMode, int playbackMode, boolean playInBackground,
                                int playAlgorithm, boolean keepLastPosition, boolean isStartPlay,
                                MaddahListInfo readerSetting, int pageNumber, boolean isSoundEnabled,
                                boolean isFromNotification) {
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
        this.playbackMode = playbackMode;
        this.playInBackground = playInBackground;
        this.playAlgorithm = playAlgorithm;
        this.keepLastPosition = keepLastPosition;
        this.isStartPlay = isStartPlay;
        this.readerSetting = readerSetting;
        this.pageNumber = pageNumber;
        this.isSoundEnabled = isSoundEnabled;
        this.isFromNotification = isFromNotification;
    }
}
