/*
 * Creates a DratalorListFragment and passes its start-up values in a Bundle set as the fragment's
 * arguments, so the values come back when the system recreates the fragment.
 */
package app.dratalor.factory;

import android.os.Bundle;

import com.prilavel.dratalor.ui.list.DratalorListFragment;

public final class DratalorListFragmentFactory {
    public DratalorListFragmentFactory() {
    }

    public static DratalorListFragment newInstance(int contentShowType, int startIndex, boolean isFromShortCuts) {
        DratalorListFragment fragment = new DratalorListFragment();
        Bundle args = new Bundle();
        // The contentShowType value is stored under the key "showItem", so any code reading it
        // must use that key and not the parameter name.
        args.putInt("showItem", contentShowType);
        args.putInt("startIndex", startIndex);
        args.putBoolean("isFromShortCuts", isFromShortCuts);
        fragment.setArguments(args);
        return fragment;
    }

    // Same as newInstance with isFromShortCuts left at false.
    public static DratalorListFragment newInstanceNotFromShortCuts(DratalorListFragmentFactory factory, int contentShowType, int startIndex) {
        return newInstance(contentShowType, startIndex, false);
    }
}
