/*
 * Forwards a click on the search box header to one of two static SearchActivity handlers, passing
 * the header binding and the activity along. Which handler runs depends only on which constructor
 * built the listener.
 */
package com.prilavel.search.ui.activity;

import android.view.View;

import com.prilavel.babonnaeim.databinding.SearchBoxHeaderBinding;

public final class SearchBoxClickListener implements View.OnClickListener {
    // selects the handler: 0 for the first constructor, 1 for the second
    public final int mode;
    public final SearchBoxHeaderBinding binding;
    public final SearchActivity activity;

    public SearchBoxClickListener(SearchBoxHeaderBinding binding, SearchActivity activity) {
        mode = 0;
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * This constructor takes the same arguments in swapped order. The parameter order alone
     * selects mode 1, so swapping the arguments at a call site changes which handler runs.
     */
    public SearchBoxClickListener(SearchActivity activity, SearchBoxHeaderBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.mode = 1;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SearchActivity.handleSearchBoxClick(binding, activity, view);
                return;
            default:
                SearchActivity.handleSearchBoxAction(binding, activity, view);
                return;
        }
    }
}
