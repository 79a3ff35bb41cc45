/*
 * Wires a RecyclerView to an AddressBarRecyclerAdapter over a new empty list of address strings,
 * lays it out horizontally in reverse order, and keeps the click callback. The adapter holds this
 * controller as its host, and item click listeners cast the host back to reach callback.
 */
package com.prilavel.dratalor.manageadressbar;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AddressBarController implements AddressBarHost {

    public final AddressBarItemClickCallback callback;
    public final RecyclerView recyclerView;
    public final AddressBarRecyclerAdapter adapter;

    public AddressBarController(Context context, RecyclerView recyclerView, AddressBarItemClickCallback addressCallback) {
        ArrayList<String> addressList = new ArrayList<>();

        // بهینه‌سازی RecyclerView
        RecyclerView rv = recyclerView;
        rv.setHasFixedSize(true);

        // ساخت آداپتور
        adapter = new AddressBarRecyclerAdapter(addressList, this);
        rv.setAdapter(adapter);

        // مدیریت چیدمان افقی (از راست به چپ)
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setReverseLayout(true);
        rv.setLayoutManager(layoutManager);

        this.recyclerView = rv;
        // callback is assigned after the adapter already holds this; listeners read it only when
        // an item is clicked, so it is set by then.
        this.callback = addressCallback;
    }
}
