/*
 * Adapter for a RecyclerView popup menu in which each row shows the title of one PopupMenuItem.
 * Every bound row gets a VideoDownloadClickListener that reaches back to the listener given here
 * to start a download. mContext is taken from the parent each time a row view is created.
 */
package com.prilavel.video.util.popupMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

import java.util.List;

public class AdapterPopupMenu extends RecyclerView.Adapter<AdapterPopupMenu.ViewHolder> {

    private Context mContext;
    private List<PopupMenuItem> dataList;
    private PopupMenuListener mListener;


    public AdapterPopupMenu(List<PopupMenuItem> dataList, PopupMenuListener listener) {
        this.dataList = dataList;
        this.mListener = listener;
    }

    /**
     * Static accessor that VideoDownloadClickListener uses to reach the listener. That class casts
     * the result to Custom_view, so the listener passed to the constructor has to be one.
     */
    public static PopupMenuListener getListener(AdapterPopupMenu menu) {
        return menu.mListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Rows use the download-quality item layout. ivIcon is looked up in the holder, but
        // onBindViewHolder sets only the title.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_download_quality, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(dataList.get(position).title);
        // A fresh listener is made for each bind. It reads the holder's layout position when the
        // row is tapped, not the position it was bound at.
        holder.itemView.setOnClickListener(new VideoDownloadClickListener(this, holder));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public TextView tvTitle;

        public ViewHolder(View item) {
            super(item);
            ivIcon = item.findViewById(R.id.iv_popup_menu_item);
            tvTitle = item.findViewById(R.id.tv_popup_menu_item);
        }
    }

}
