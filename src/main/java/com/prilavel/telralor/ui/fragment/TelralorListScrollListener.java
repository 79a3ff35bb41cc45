/*
 * Requests the next page of TelralorListFragment when the user scrolls down to the end. Each
 * downward scroll stores the layout manager's child count, item count and first visible position
 * in the fragment, and those stored values decide whether a request is sent.
 */
package com.prilavel.telralor.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class TelralorListScrollListener extends RecyclerView.OnScrollListener {

    public final TelralorListFragment fragment;

    public TelralorListScrollListener(TelralorListFragment telralorListFragment) {
        this.fragment = telralorListFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and purely horizontal scrolls are ignored.
        if (dy > 0) {
            TelralorListFragment telralorListFragment = this.fragment;

            TelralorListFragment.setVisibleItemCount(telralorListFragment, TelralorListFragment.getLayoutManager(telralorListFragment).getChildCount());
            TelralorListFragment.setTotalItemCount(telralorListFragment, TelralorListFragment.getLayoutManager(telralorListFragment).getItemCount());
            TelralorListFragment.setPastVisiblesItems(telralorListFragment, TelralorListFragment.getLayoutManager(telralorListFragment).findFirstVisibleItemPosition());

            // Both tests must hold. For example, a first visible position of 12 with 8 children
            // and 20 items reaches the end, and the current data count must also be at least 20,
            // so a lower count sends nothing.
            if (TelralorListFragment.getPastVisiblesItems(telralorListFragment) + TelralorListFragment.getVisibleItemCount(telralorListFragment) >= TelralorListFragment.getTotalItemCount(telralorListFragment) && TelralorListFragment.getCurrentCountData(telralorListFragment) >= 20) {
                TelralorListFragment.sendRequestForAllTelralorFor(telralorListFragment);
            }
        }
    }
}
