/*
 * Runnable that makes the fragment's list rebind from scratch. It clears the RecyclerView's pool
 * of recycled views, so no cached holder is reused, and then tells the adapter that the whole data
 * set changed.
 */
package com.prilavel.telralor.ui.fragment;

public final class TelralorListRecycleRunnable implements Runnable {
 

    public final TelralorListFragment fragment;

    public TelralorListRecycleRunnable(TelralorListFragment telralorListFragment) {
        this.fragment = telralorListFragment;
    }

    public final void run() {
        TelralorListFragment telralorListFragment = this.fragment;
        TelralorListFragment.getRecyclerView(telralorListFragment).getRecycledViewPool().clear();
        TelralorListFragment.getTelralorListAdapter(telralorListFragment).notifyDataSetChanged();
    }
}
