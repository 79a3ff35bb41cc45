/*
 * Runnable that applies a favorite-list change to the fragment's adapter, with the branch chosen
 * by type. Type 0 only redraws the whole adapter. Any other type reports the newly appended items,
 * moves the stored end-of-list position to the current list size and dismisses the fragment's
 * dialog.
 */
package com.prilavel.telralor.ui.fragment;

public final class FavoriteListUpdateRunnable implements Runnable {

    /**
     * 0 selects a plain full redraw; every other value is treated as a newly loaded page.
     */
    public final int type;

    public final TelralorListFavoriteFragment fragment;

    public FavoriteListUpdateRunnable(TelralorListFavoriteFragment telralorListFavoriteFragment, int type) {
        this.type = type;
        this.fragment = telralorListFavoriteFragment;
    }

    public final void run() {
        TelralorListFavoriteFragment telralorListFavoriteFragment;
        switch (this.type) {
            case 0:
                telralorListFavoriteFragment = this.fragment;
                TelralorListFavoriteFragment.getTelralorListAdapter(telralorListFavoriteFragment).notifyDataSetChanged();
                break;
            default:
                telralorListFavoriteFragment = this.fragment;
                // Number of items added since the last update, e.g. a list of 30 with an end
                // position of 20 gives 10 new items starting at position 20.
                int sizeList = TelralorListFavoriteFragment.getDataListTelralor(telralorListFavoriteFragment).size() - TelralorListFavoriteFragment.getPositionEndOfList(telralorListFavoriteFragment);
                // An end position of 0 means nothing was shown before, so the whole data set is
                // redrawn instead of inserting a range.
                if (TelralorListFavoriteFragment.getPositionEndOfList(telralorListFavoriteFragment) == 0) {
                    TelralorListFavoriteFragment.getTelralorListAdapter(telralorListFavoriteFragment).notifyDataSetChanged();
                } else {
                    TelralorListFavoriteFragment.getTelralorListAdapter(telralorListFavoriteFragment).notifyItemRangeInserted(TelralorListFavoriteFragment.getPositionEndOfList(telralorListFavoriteFragment), sizeList);
                }
                // Storing the new size makes the next run count only the items appended after this
                // one.
                TelralorListFavoriteFragment.setPositionEndOfList(telralorListFavoriteFragment, TelralorListFavoriteFragment.getDataListTelralor(telralorListFavoriteFragment).size());
                TelralorListFavoriteFragment.callDismissMyDialog(telralorListFavoriteFragment);
                break;
        }
    }
}
