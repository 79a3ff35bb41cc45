/*
 * Forwards a view click to one of two static SearchActivity handlers, picked by the mode fixed
 * when the listener is built.
 */
package com.prilavel.search.ui.activity;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public ActivityClickListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the primary handler, and any other value, not only 1, goes to the
        // secondary one.
        switch (this.mode) {
            case 0:
                SearchActivity.handlePrimaryClick(activity, view);
                return;
            default:
                SearchActivity.handleSecondaryClick(activity, view);
                return;
        }
    }
}
