/*
 * Binds a list of titles, one row each. The row at position 0 shows only a home icon, and every
 * later row shows an arrow and its title. The list belongs to the caller and is kept by reference,
 * so changes from add, from removePosition or from the caller all show in getItemCount and in
 * binding. Each bound row gets an AddressBarItemClickListener built from this adapter and that
 * row's position, and the static getters expose the host and the list.
 */
package com.prilavel.dratalor.manageadressbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.databinding.DratalorItemAddressBarBinding;

import java.util.List;

/**
 * The breadcrumb of the catalogue tree: position 0 is the root (home icon), each later entry the
 * title of one opened folder, with an arrow before it. A tap reports the position and title to the
 * host's callback.
 */
public final class AddressBarRecyclerAdapter extends RecyclerView.Adapter<AddressBarRecyclerAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied; add and removePosition change the caller's list.
     */
    private final List<String> addressList;
    private final AddressBarHost host;

    public AddressBarRecyclerAdapter(List<String> addressList, AddressBarHost host) {
        this.addressList = addressList;
        this.host = host;
    }

    public static AddressBarHost getHost(AddressBarRecyclerAdapter adapter) {
        return adapter.host;
    }

    public static List<String> getAddressList(AddressBarRecyclerAdapter adapter) {
        return adapter.addressList;
    }

    /**
     * Appends without any notify call, so the new entry is drawn only after the adapter is
     * notified elsewhere.
     */
    public final void add(String title) {
        addressList.add(title);
    }

    /**
     * Drops the entry at position, when there is one.
     */
    public final void removePosition(int position) {
        // Out-of-range positions are ignored silently, and so is every position on an empty list.
        // For example, with size 3, position 3 changes nothing.
        if (position >= 0 && position < addressList.size()) {
            addressList.remove(position);
            // A full refresh rebinds every row, so after the shift each click listener gets its
            // row's new position.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DratalorItemAddressBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean root = position == 0;
        holder.binding.dratalorAddressBarItemIvHome.setVisibility(root ? View.VISIBLE : View.GONE);
        holder.binding.dratalorAddressBarItemIvArrow.setVisibility(root ? View.GONE : View.VISIBLE);
        holder.binding.dratalorAddressBarItemTvShowText.setVisibility(root ? View.GONE : View.VISIBLE);
        holder.binding.dratalorAddressBarItemTvShowText.setText(addressList.get(position));
        // The listener keeps the position as it was at bind time.
        holder.binding.getRoot().setOnClickListener(new AddressBarItemClickListener(this, position));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final DratalorItemAddressBarBinding binding;

        ViewHolder(DratalorItemAddressBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
