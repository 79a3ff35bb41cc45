package navigation;

import androidx.fragment.app.Fragment;

/**
 * Implemented by host activities that show a fragment on request of another fragment.
 */
public interface FragmentSwitchListener extends util.FragmentSwitchListener {
    void onSwitch(Fragment fragment, boolean isFirstSwitch, String title, boolean popFirst);
}
