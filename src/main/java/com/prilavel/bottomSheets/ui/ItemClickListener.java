/*
 * A single OnClickListener class serves two RecyclerView adapters. Each constructor records its
 * adapter, the bound position and the item, and sets kind. onClick casts them back and forwards
 * them to that adapter's static click handler. The two constructors take position and item in
 * opposite orders.
 */
package com.prilavel.bottomSheets.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.bottomSheets.data.model.ListBottomSheetItemsModel;
import com.prilavel.ticket.data.models.TicketModel;
import com.prilavel.ticket.ui.tickets_list_screen.adapter.TicketListAdapter;

// Shared click listener: kind 0 serves ListBottomSheetAdapter, any other kind TicketListAdapter
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;
    /**
     * Set only by the constructors, as 0 or 1; onClick casts adapter and item according to this
     * value.
     */
    public final int kind;

    public ItemClickListener(ListBottomSheetAdapter adapter,
                              int position,
                              ListBottomSheetItemsModel item) {
        this.kind = 0;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
    public ItemClickListener(TicketListAdapter adapter,
                              TicketModel item,
                             int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The casts hold only because each constructor fixes kind together with the matching
        // adapter and item types.
        switch (this.kind) {
            case 0: {
                ListBottomSheetAdapter.handleItemClick((ListBottomSheetAdapter)this.adapter, this.position, (ListBottomSheetItemsModel)this.item, v);
                return;
            }
            default: {
                TicketListAdapter.onTicketItemClick((TicketListAdapter)this.adapter, (TicketModel)this.item, this.position, v);
                return;
            }
        }
    }
}
