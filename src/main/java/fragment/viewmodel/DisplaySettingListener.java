/*
 * Callbacks a display settings screen uses to report opening, reset and changes.
 */
package fragment.viewmodel;

public interface DisplaySettingListener {
    void isOpeningDisplaySetting(boolean opening);

    void onDisplayResetSettingClicked();

    void onDisplaySettingChanged();
}
