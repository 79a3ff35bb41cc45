package uistate;

import app.doa.view.BackgroundColorModel;

/**
 * Display settings of the reader as DoaViewModel publishes them: auto-scroll pref Sleep, translation
 * shown, help seen, night mode, block and text colours, Arabic and translation font sizes, whether
 * the text must be laid out again and whether the screen must be prepared.
 */
public final class DisplaySettingUiState {
    public final int autoScrollSpeed;
    public final boolean isShowTranslate;
    public final boolean isHelpShown;
    public final boolean isNightMode;
    public final BackgroundColorModel theme;
    public final int arabicFontSize;
    public final int fontSize;
    public final boolean isTextChanged;
    public final boolean isPrepareNeeded;

    public DisplaySettingUiState(int autoScrollSpeed, boolean isShowTranslate, boolean isHelpShown, boolean isNightMode,
                                 BackgroundColorModel theme, int arabicFontSize, int fontSize, boolean isTextChanged,
                                 boolean isPrepareNeeded) {
        this.autoScrollSpeed = autoScrollSpeed;
        this.isShowTranslate = isShowTranslate;
        this.isHelpShown = isHelpShown;
        this.isNightMode = isNightMode;
        this.theme = theme;
        this.arabicFontSize = arabicFontSize;
        this.fontSize = fontSize;
        this.isTextChanged = isTextChanged;
        this.isPrepareNeeded = isPrepareNeeded;
    }
}
