/*
 * Routes a click on a suggestion row to the adapter's callbacks. One class serves both targets,
 * and the clickType given at construction picks the handler.
 */
package com.prilavel.zekrCounter.ui.add.adapter;

import android.view.View;

public final class ZekrSuggestionClickListener implements View.OnClickListener {
    public final ZekrSuggestionAdapter.ViewHolder holder;
    public final ZekrSuggestionAdapter adapter;
    public final int clickType;

    public ZekrSuggestionClickListener(
            ZekrSuggestionAdapter adapter,
            ZekrSuggestionAdapter.ViewHolder holder,
            int clickType)
    {
        super();
        this.clickType = clickType;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ZekrSuggestionAdapter.ViewHolder holder = this.holder;
        ZekrSuggestionAdapter adapter = this.adapter;
        switch(this.clickType) {
            case 0:
                ZekrSuggestionAdapter.ViewHolder.handleItemClick(adapter, holder, view);
                return;
            // Type 0 is the row click. Any other value, including 1, is treated as delete.
            default:
                ZekrSuggestionAdapter.ViewHolder.handleDeleteClick(adapter, holder, view);
                return;
        }
    }
}
