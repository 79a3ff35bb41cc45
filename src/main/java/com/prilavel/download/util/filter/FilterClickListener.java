package com.prilavel.download.util.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.setting.ui.devicemanager.adapter.ActiveDevicesAdapter;
import com.prilavel.ticket.ui.add_new_ticket_bottom_sheet.adapter.NewTicketBottomSheetAdapter;
import com.prilavel.ticket.ui.tickets_list_screen.adapter.TicketListAdapter;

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
    public FilterClickListener(RecyclerView.Adapter adapter , int n , int n2) {
        this.kind = n2;
        this.adapter = adapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        int n2 = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        // Kind 0 goes to FilterAdapter, 1 to ActiveDevicesAdapter, 2 to
        // NewTicketBottomSheetAdapter, and anything else to TicketListAdapter.
        switch (n) {
            default: {
                TicketListAdapter.onTicketClick((TicketListAdapter)adapter, n2, view);
                return;
            }
            case 2: {
                NewTicketBottomSheetAdapter.onItemClick((NewTicketBottomSheetAdapter)adapter, n2, view);
                return;
            }
            case 1: {
                ActiveDevicesAdapter.onDeviceClick((ActiveDevicesAdapter)adapter, n2, view);
                return;
            }
            case 0: 
        }
        ((FilterAdapter)adapter).onItemClick(n2, view);
    }
}
