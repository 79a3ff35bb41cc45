package fragment.viewmodel;

/**
 * Entry point of the fragment component for DisplayQuickSettingFragment.
 */
public interface DisplayQuickSettingComponent {
}
