package util;

import androidx.fragment.app.Fragment;

/**
 * A host that swaps fragments on a fragment's request (BaseMVVMFragment.changeFragment).
 */
public interface FragmentSwitchListener {
    void onSwitch(Fragment fragment, boolean addToBackStack, String tag, boolean flag);
}
