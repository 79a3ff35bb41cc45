/*
 * Shows an array of KhatmAmarEntry rows in a RecyclerView, one row per array element.
 * onCreateViewHolder inflates the row layout with the stored context. The ViewHolder then looks up
 * its eight TextViews by resource id once, and they are reused each time the row is bound.
 */
package com.prilavel.telralor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import struct.KhatmAmarEntry;

public class AdapterAmarTelralor extends RecyclerView.Adapter<AdapterAmarTelralor.ViewHolder> {
    private Context mContext;
    private KhatmAmarEntry[] list;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView city;
        private TextView countPage;
        private TextView countRequest;
        private TextView name;
        private TextView num;
        private TextView numInfo;
        private TextView phone;
        private TextView req_info;

        /**
         * The views are found once here, so binding a recycled row does not search the view tree
         * again.
         */
        public ViewHolder(View view) {
            super(view);
            phone = view.findViewById(2131363117);
            name = (TextView) view.findViewById(2131362968);
            city = (TextView) view.findViewById(2131362105);
            countRequest = (TextView) view.findViewById(2131362077);
            countPage = (TextView) view.findViewById(2131362157);
            num = (TextView) view.findViewById(2131363070);
            numInfo = (TextView) view.findViewById(2131363071);
            req_info = (TextView) view.findViewById(2131362078);
        }
    }

    public AdapterAmarTelralor(Context context, KhatmAmarEntry[] listItem) {
        this.mContext = context;
        // The caller's array reference is kept as given, so later writes to that array show only
        // after the list rebinds.
        this.list = listItem;
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KhatmAmarEntry item = list[position];
        throw null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(2131558459, parent, false));
    }
}
