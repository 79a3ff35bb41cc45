/*
 * Immutable value describing the quick display settings: font size, auto-scroll value, and the
 * night mode and translation toggles. equals and hashCode cover all four fields, so
 * UiStateCollector can tell whether a newly emitted state differs from the one stored on the
 * fragment.
 */
package fragment.viewmodel;

public final class DisplaySettingUiState {

    public final int fontSize;

    public final int autoScrollValue;
    public final boolean nightMode;
    public final boolean showTranslate;

    public DisplaySettingUiState(int fontSize, int autoScrollValue, boolean nightMode, boolean showTranslate) {
        this.fontSize = fontSize;
        this.autoScrollValue = autoScrollValue;
        this.nightMode = nightMode;
        this.showTranslate = showTranslate;
    }

    /**
     * Equal only when all four fields match; null or any other type gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySettingUiState)) {
            return false;
        }
        DisplaySettingUiState displaySettingUiState = (DisplaySettingUiState) obj;
        if (this.fontSize != displaySettingUiState.fontSize) {
            return false;
        }
        if (this.autoScrollValue != displaySettingUiState.autoScrollValue) {
            return false;
        }
        if (this.nightMode != displaySettingUiState.nightMode) {
            return false;
        }
        return this.showTranslate == displaySettingUiState.showTranslate;
    }

    /**
     * Folds the fields with multiplier 31, booleans as 1 or 0; fontSize 2, autoScrollValue 3,
     * nightMode true and showTranslate false give ((2*31+3)*31+1)*31+0 = 62496.
     */
    public final int hashCode() {
        int hash =
                ((this.fontSize * 31) + this.autoScrollValue) * 31;
        boolean nightMode = this.nightMode;
        int nightModeHash = nightMode ? 1 : 0;
        boolean showTranslate = this.showTranslate;
        int showTranslateHash = showTranslate ? 1 : 0;
        return (hash + nightModeHash) * 31 + showTranslateHash;
    }

    public final String toString() {
        return "DisplaySettingUiState(fontSize=" + this.fontSize + ", autoScrollValue=" + this.autoScrollValue + ", nightMode=" + this.nightMode + ", showTranslate=" + this.showTranslate + ")";
    }
}
