/*
 * Creates a DratalorMainFragment whose arguments bundle stores the given key under "keyFragment",
 * ready to be read back from getArguments().
 */
package app.viewmodel;

import android.os.Bundle;

import com.prilavel.dratalor.ui.main.DratalorMainFragment;

public final class DratalorFragmentFactory {
    public static DratalorMainFragment newInstance(int key) {
        Bundle bundle = new Bundle();
        bundle.putInt("keyFragment", key);
        DratalorMainFragment dratalorMainFragment = new DratalorMainFragment();
        dratalorMainFragment.setArguments(bundle);
        return dratalorMainFragment;
    }
}
