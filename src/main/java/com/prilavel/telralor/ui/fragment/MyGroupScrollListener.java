/*
 * Requests the next batch of the user's groups when their list is scrolled down to its end. On
 * each downward scroll it records the layout manager's child count, item count and first visible
 * position in the fragment. It sends a request only when the last item is visible and the
 * fragment's current count is at least 20.
 */
package com.prilavel.telralor.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class MyGroupScrollListener extends RecyclerView.OnScrollListener {

    public final MyGroupTelralorFragment fragment;

    public MyGroupScrollListener(MyGroupTelralorFragment myGroupTelralorFragment) {
        this.fragment = myGroupTelralorFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            MyGroupTelralorFragment myGroupTelralorFragment = this.fragment;

            MyGroupTelralorFragment.setVisibleItemCount(myGroupTelralorFragment, MyGroupTelralorFragment.getLayoutManager(myGroupTelralorFragment).getChildCount());
            MyGroupTelralorFragment.setTotalItemCount(myGroupTelralorFragment, MyGroupTelralorFragment.getLayoutManager(myGroupTelralorFragment).getItemCount());
            MyGroupTelralorFragment.setPastVisiblesItems(myGroupTelralorFragment, MyGroupTelralorFragment.getLayoutManager(myGroupTelralorFragment).findFirstVisibleItemPosition());

            // Both tests must hold. For example, a first visible position of 10 with 10 children
            // and 20 items meets the end test, but a current count below 20 still stops the
            // request.
            if (MyGroupTelralorFragment.getPastVisiblesItems(myGroupTelralorFragment) + MyGroupTelralorFragment.getVisibleItemCount(myGroupTelralorFragment) >= MyGroupTelralorFragment.getTotalItemCount(myGroupTelralorFragment) && MyGroupTelralorFragment.getCurrentCount(myGroupTelralorFragment) >= 20) {
                MyGroupTelralorFragment.sendRequestForMyGroups(myGroupTelralorFragment);
            }
        }
    }
}
