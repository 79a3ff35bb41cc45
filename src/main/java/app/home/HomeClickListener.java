/*
 * One click listener class serves many home views: each instance carries an integer code fixed at
 * construction, and onClick forwards the click and its view to the matching static handler on
 * HomeFragment.
 */
package app.home;

import android.view.View;

import com.prilavel.home.ui.homeFragment.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    /**
     * Selects the handler in onClick: 0 through 9 each map to their own handler, and any other
     * value, including negatives, opens search.
     */
    public final int clickType;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.clickType = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        HomeFragment homeFragment = this.fragment;
        // An unexpected code is not rejected but falls to the default branch, so a wrong number
        // passed at construction silently becomes a search click.
        switch (i) {
            case 0:
                HomeFragment.onZekrClicked(homeFragment, view);
                return;
            case 1:
                HomeFragment.onAmalClicked(homeFragment, view);
                return;
            case 2:
                HomeFragment.onZiaratClicked(homeFragment, view);
                return;
            case 3:
                HomeFragment.onAdieClicked(homeFragment, view);
                return;
            case 4:
                HomeFragment.onPrayTimeClicked(homeFragment, view);
                return;
            case 5:
                HomeFragment.onLastSeenClicked(homeFragment, view);
                return;
            case 6:
                HomeFragment.onDateClicked(homeFragment, view);
                return;
            case 7:
                HomeFragment.onDownloadBadesabaClicked(homeFragment, view);
                return;
            case 8:
                HomeFragment.onNewsClicked(homeFragment, view);
                return;
            case 9:
                HomeFragment.onMenuClicked(homeFragment, view);
                return;
            default:
                HomeFragment.onSearchClicked(homeFragment, view);
                return;
        }
    }
}
