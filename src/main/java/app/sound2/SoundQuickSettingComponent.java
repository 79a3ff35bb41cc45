package app.sound2;

/**
 * Entry point of the fragment component for SoundQuickSettingFragment.
 */
public interface SoundQuickSettingComponent {
}
