/*
 * Click listener that forwards its DoaItem to the adapter's more-click callback when mode is 0 and
 * to the child-click callback for any other mode.
 */
package com.prilavel.search.adapter;

import android.view.View;

import searchmodel.DoaItem;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchResultAdapter adapter;
    public final DoaItem result;

    public ResultClickListener(SearchResultAdapter adapter, DoaItem result, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                SearchResultAdapter.dispatchMoreClick(adapter, result, v);
                break;
            // Any non-zero mode, not only 1, takes this branch.
            default:
                SearchResultAdapter.dispatchChildClick(adapter, result, v);
                break;
        }
    }
}
