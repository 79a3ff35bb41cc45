/*
 * Loads more favorites when the user scrolls down to the end of the list. On each downward scroll
 * it copies the layout manager's child count, item count and first visible position into the
 * fragment. Those stored values decide whether the end is reached. More are requested only while
 * the fragment's current offset is below the number of favorite ids.
 */
package com.prilavel.telralor.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteListScrollListener extends RecyclerView.OnScrollListener {

    public final TelralorListFavoriteFragment fragment;

    public FavoriteListScrollListener(TelralorListFavoriteFragment telralorListFavoriteFragment) {
        this.fragment = telralorListFavoriteFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a downward scroll (positive dy) is checked; upward or purely horizontal scrolls
        // never trigger a load.
        if (dy > 0) {
            TelralorListFavoriteFragment telralorListFavoriteFragment = this.fragment;
            TelralorListFavoriteFragment.setVisibleItemCount(telralorListFavoriteFragment, TelralorListFavoriteFragment.getLayoutManager(telralorListFavoriteFragment).getChildCount());
            TelralorListFavoriteFragment.setTotalItemCount(telralorListFavoriteFragment, TelralorListFavoriteFragment.getLayoutManager(telralorListFavoriteFragment).getItemCount());
            TelralorListFavoriteFragment.setPastVisiblesItems(telralorListFavoriteFragment, TelralorListFavoriteFragment.getLayoutManager(telralorListFavoriteFragment).findFirstVisibleItemPosition());

            // The end is reached when the first visible position plus the visible count covers
            // every item, e.g. 15 + 5 >= 20 for a list of 20.
            if (TelralorListFavoriteFragment.getPastVisiblesItems(telralorListFavoriteFragment) + TelralorListFavoriteFragment.getVisibleItemCount(telralorListFavoriteFragment)
                    >= TelralorListFavoriteFragment.getTotalItemCount(telralorListFavoriteFragment)) {

                // The offset is compared with the length of the id array, so once the offset
                // reaches it (e.g. 20 of 20) scrolling sends no further requests.
                if (TelralorListFavoriteFragment.getCurrentOffset(telralorListFavoriteFragment) < TelralorListFavoriteFragment.getAllFavTelralorId(telralorListFavoriteFragment).length) {
                    TelralorListFavoriteFragment.callSendRequestForAllFavoriteTelralor(telralorListFavoriteFragment);
                }
            }
        }
    }
}
