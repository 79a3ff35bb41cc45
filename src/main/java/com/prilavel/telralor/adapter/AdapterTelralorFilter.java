/*
 * Fills a RecyclerView with NamedCode filter rows, each showing the entry's name as text and its
 * code as an image resource. onCreateViewHolder inflates the row and sets the holder's title and
 * icon fields. onBindViewHolder then fills those views and wires the row to a
 * FilterRowClickListener, which receives the row position and this adapter.
 */
package com.prilavel.telralor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.codes.NamedCode;

import com.hbb20.FilterRowClickListener;

import java.util.ArrayList;

import com.prilavel.babonnaeim.R;
public class AdapterTelralorFilter extends RecyclerView.Adapter<TelralorFilterViewHolder> {
    private AdapterTelralorFilterHandler adapterTelralorFilterHandler;
    private ArrayList<NamedCode> dataList;

    public AdapterTelralorFilter(ArrayList<NamedCode> dataList, AdapterTelralorFilterHandler adapterTelralorFilterHandler) {
        this.dataList = dataList;
        this.adapterTelralorFilterHandler = adapterTelralorFilterHandler;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(TelralorFilterViewHolder holder, int position) {
        holder.title.setText(dataList.get(position).name);
        // code is passed straight to setImageResource, so it must be a drawable resource id.
        holder.icon.setImageResource(dataList.get(position).code);
        // The position is captured at bind time, and the listener keeps that value until the row
        // is bound again.
        holder.itemView.setOnClickListener(new FilterRowClickListener(position, 2, this));
    }

    @Override
    public TelralorFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telralor_filter, parent, false);
        TelralorFilterViewHolder holder = new TelralorFilterViewHolder(itemView);
        holder.title = itemView.findViewById(R.id.telralor_filter_item_tv);
        holder.icon = itemView.findViewById(R.id.telralor_filter_item_iv);
        return holder;
    }

    /**
     * Static accessor for the handler given to the constructor. The field has no setter.
     */
    public static AdapterTelralorFilterHandler getAdapterTelralorFilterHandler(AdapterTelralorFilter filter) {
        return filter.adapterTelralorFilterHandler;
    }
}
