/*
 * Handles a swipe-to-refresh on the favorite list. It resets the fragment's list, reloads the
 * favorite ids from FavoriteBabStore into the fragment, and then requests the favorites again.
 */
package com.prilavel.telralor.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.db.FavoriteBabStore;

public final class FavoriteListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TelralorListFavoriteFragment fragment;

    public FavoriteListRefreshListener(TelralorListFavoriteFragment telralorListFavoriteFragment) {
        this.fragment = telralorListFavoriteFragment;
    }

    @Override
    public final void onRefresh() {
        TelralorListFavoriteFragment telralorListFavoriteFragment = this.fragment;
        // The reset and the new id array are both in place before the request is sent, so the
        // request works from the fresh ids.
        TelralorListFavoriteFragment.callResetList(telralorListFavoriteFragment);
        FavoriteBabStore.getInstance();
        TelralorListFavoriteFragment.setAllFavTelralorId(telralorListFavoriteFragment, FavoriteBabStore.getFavoriteTelralorIds());
        TelralorListFavoriteFragment.callSendRequestForAllFavoriteTelralor(telralorListFavoriteFragment);
        // The spinner is hidden as soon as the request call returns, not when its reply arrives.
        TelralorListFavoriteFragment.getSwipeRefreshLayout(telralorListFavoriteFragment).setRefreshing(false);
    }
}
