package settings;

/**
 * Injector of SettingActivity: it has no injected members.
 */
public interface SettingsActivityComponent {
}
