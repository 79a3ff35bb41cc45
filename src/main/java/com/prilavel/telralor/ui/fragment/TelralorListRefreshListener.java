/*
 * Swipe-to-refresh handler for TelralorListFragment. It resets the list, sends the list request
 * again and hides the refresh spinner as soon as that call returns, without waiting for the reply.
 */
package com.prilavel.telralor.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TelralorListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TelralorListFragment fragment;

    public TelralorListRefreshListener(TelralorListFragment telralorListFragment) {
        this.fragment = telralorListFragment;
    }

    @Override
    public final void onRefresh() {
        TelralorListFragment telralorListFragment = this.fragment;
        TelralorListFragment.resetListFromOuter(telralorListFragment);
        TelralorListFragment.sendRequestForAllTelralorFor(telralorListFragment);
        TelralorListFragment.getSwipeRefreshLayout(telralorListFragment).setRefreshing(false);
    }
}
