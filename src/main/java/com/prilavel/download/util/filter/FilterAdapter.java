/*
 * Binds a list of NamedValue entries to filter rows, showing each name in tvTitle and each value
 * as text in the img view. Every bound row gets a FilterClickListener that calls onItemClick with
 * that row's position. onItemClick treats the handler as a FilterPopup, dismisses its window, and
 * forwards the position to the popup's listener.
 */
package com.prilavel.download.util.filter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

import app.model2.NamedValue;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private ArrayList<NamedValue> dataList;
    private FilterHandler filterHandler;
    private boolean isSmallSize = false;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        TextView img;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            this.img = (TextView) itemView.findViewById(R.id.img);
        }
    }

    public FilterAdapter(ArrayList<NamedValue> dataList, FilterHandler filterHandler) {
        // The list is kept by reference, so later changes to it show after the adapter is
        // notified.
        this.dataList = dataList;
        this.filterHandler = filterHandler;
    }

    public int getItemCount() {
        return this.dataList.size();
    }

    public void setIconAndTextSmall() {
        // Affects only rows bound after this call, and nothing in this class sets the flag back to
        // false.
        this.isSmallSize = true;
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(this.dataList.get(position).name);
        holder.img.setText(this.dataList.get(position).value);
        // When the flag is false the layout's own text sizes stay, and a recycled row keeps
        // whatever size it last had.
        if (this.isSmallSize) {
            // These sizes are in sp, so they scale with the user's font setting.
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            holder.img.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }
        // The position is captured at bind time, so a row that moves without being rebound reports
        // its old position. The kind argument is 0.
        holder.itemView.setOnClickListener(new FilterClickListener(this, position, 0));
    }

    /**
     * Requires filterHandler to be a FilterPopup. The popup is dismissed first, which runs the
     * close callback (FilterPopup.onDismiss), then the item callback.
     */
    void onItemClick(int position, View view) {
        FilterPopupListener filterPopupListener = ((FilterPopup) this.filterHandler).listener;
        ((FilterPopup) this.filterHandler).popupWindow.dismiss();
        filterPopupListener.onItemFilterPopupClick(position);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false));
    }
}
