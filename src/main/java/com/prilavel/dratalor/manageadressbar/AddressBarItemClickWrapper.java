/*
 * Same click forwarding as AddressBarItemClickListener: looks up the adapter's host and address
 * list, then calls the controller's callback with the stored position and the string found there.
 */
package com.prilavel.dratalor.manageadressbar;

import android.view.View;

import java.util.List;

public final class AddressBarItemClickWrapper implements View.OnClickListener {

    public final AddressBarRecyclerAdapter adapter;
    public final int position;

    public AddressBarItemClickWrapper(AddressBarRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The host must be an AddressBarController, since the callback is reached by casting it;
        // any other AddressBarHost throws ClassCastException.
        AddressBarHost host = AddressBarRecyclerAdapter.getHost(this.adapter);
        List list = AddressBarRecyclerAdapter.getAddressList(this.adapter);
        int pos = position;
        String address = (String) list.get(pos);

        ((AddressBarController) host).callback.onItemClickAddressBar(
                pos,
                address);
    }
}
