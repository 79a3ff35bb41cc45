/*
 * Callbacks for the opening state, reset clicks and changes of sound settings.
 */
package app.sound2;

public interface SoundSettingsListener {
    void isOpeningSoundSetting(boolean value);

    void onSoundResetSettingClicked();

    void onSoundSettingChanged();
}
