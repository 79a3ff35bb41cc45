/*
 * One-method callback that SettingsPanel holds in its settingsListener field.
 */
package app.doa.view;

public interface SettingsListener {
    void openMoreSetting();
}
