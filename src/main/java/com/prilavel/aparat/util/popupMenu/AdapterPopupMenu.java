/*
 * Binds popup menu entries, each an icon resource and a title, to RecyclerView rows inflated from
 * item_popup_menu. A click on a row reports its position to the one listener given at
 * construction. ViewHolder looks up the icon and title views once per inflated row.
 * onBindViewHolder fills them for each position and attaches the click handler. The listener gets
 * only an int, so the caller must map it back to the same list it passed in.
 */
package com.prilavel.aparat.util.popupMenu;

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


    /**
     * Callback for a row click; pos indexes the list given to the adapter.
     */
    public interface OnItemClickListener {
        abstract void onItemClick(int pos);
    }

    /**
     * Holds the caller's list reference as given; getItemCount and binding read it directly.
     */
    public List<app.core.video.util.popup.PopupMenuItem> dataList;
    public OnItemClickListener mListener;
    /**
     * Null until the first view holder is created, then the parent's context.
     */
    public Context mContext;

    public AdapterPopupMenu(List<app.core.video.util.popup.PopupMenuItem> list, OnItemClickListener listener) {

        this.dataList = list;
        this.mListener = listener;
    }
    @Override
    public AdapterPopupMenu.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_menu, parent, false);
        return new AdapterPopupMenu.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final AdapterPopupMenu.ViewHolder holder, final int position) {
        // An iconRes of -1 means the item has no icon, so the image view is cleared.
        if (dataList.get(position).iconRes != -1) {
            holder.ivIcon.setImageResource(dataList.get(position).iconRes);
        } else {
            holder.ivIcon.setImageDrawable(null);
        }

        holder.tvTitle.setText(dataList.get(position).title);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's layout position is read when the click happens, not the position
                // captured at bind time, so the reported index follows the row if items have moved
                // since binding.
                mListener.onItemClick(holder.getLayoutPosition());
            }
        });

    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.item_popup_menu_iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.item_popup_menu_tv_title);
        }
    }


}
