/*
 * Forwards a tap on an address-bar item to the controller's callback. On click it reads the
 * adapter's host and list through static accessors, then passes the stored position and the string
 * at that index.
 */
package com.prilavel.dratalor.manageadressbar;

import android.view.View;

import java.util.List;

public final class AddressBarItemClickListener implements View.OnClickListener {
    public final AddressBarRecyclerAdapter adapter;
    public final int position;

    public AddressBarItemClickListener(AddressBarRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AddressBarHost host = AddressBarRecyclerAdapter.getHost(this.adapter);
        List list = AddressBarRecyclerAdapter.getAddressList(this.adapter);
        // position is fixed when the listener is made, so if the list shrinks afterwards get
        // throws IndexOutOfBoundsException.
        int pos = this.position;
        String address = (String) list.get(pos);
        ((AddressBarController) host).callback.onItemClickAddressBar(pos, address);
    }
}
