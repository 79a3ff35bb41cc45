package com.prilavel.download.util.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * A click listener shared by several adapters. Kind selects the adapter type, and the adapter
 * passed in must match it or the cast throws.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * The argument order is adapter, position, kind, while the fields store kind first.
     */
    public FilterClickListener(RecyclerView.Adapter adapter , int position , int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 1-3 (ActiveDevicesAdapter, NewTicketBottomSheetAdapter, TicketListAdapter) are
        // gone: those adapters now set their own click listeners and only FilterAdapter builds this.
        ((FilterAdapter)this.adapter).onItemClick(this.position, view);
    }
}
