/*
 * Shows each DirectoryModel as a row with its title, size text, file count and a radio button that
 * reflects the model's selected flag. Every row's click goes to this adapter, which finds the
 * row's holder through the view tag and passes the row position and the whole list to the
 * OnDirectSelectListener. The caller marks the chosen row by calling setSelect, which changes the
 * shared models and redraws every row.
 */
package com.prilavel.selectdirectory.adapter;

import com.prilavel.babonnaeim.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.selection.ItemViewHolder;

import model.DirectoryModel;

import app.selection.OnDirectSelectListener;

public class DirectoryAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, so setSelect changes the same model objects the caller holds and reads.
     */
    private final List<DirectoryModel> list;
    private final OnDirectSelectListener listener;
    private final Context context;


    public DirectoryAdapter(Context context, List<DirectoryModel> list, OnDirectSelectListener onDirectSelectListener) {
        this.context = context;
        this.list = list;
        listener = onDirectSelectListener;
    }

    /**
     * The radio button only shows the model's flag; the adapter never sets it from a click.
     */
    private void setDirectionSelect(@NonNull ItemViewHolder itemViewHolder, boolean isSelected) {
        itemViewHolder.radioButton.setChecked(isSelected);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return (list != null ? list.size() : 0);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            ItemViewHolder viewHolder = (ItemViewHolder) v.getTag();
            int position = viewHolder.getLayoutPosition();
            listener.onDirectSelect(position, list);
        }
    }

    /**
     * Clears the flag on every model first, so at most one row stays selected, then redraws all
     * rows; position must be a valid index into the list.
     */
    public void setSelect(boolean bSelect, int position) {

        for (int i = 0; i < list.size(); i++) {
            list.get(i).selected = false;
        }

        list.get(position).selected = bSelect;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {

        DirectoryModel directoryModel = list.get(position);
        itemViewHolder.titleView.setText(directoryModel.title);
        itemViewHolder.subtitleView.setText(directoryModel.sizeText);
        // fileCount is already text, so it is shown as it is and not read as a resource id.
        itemViewHolder.valueView.setText(directoryModel.fileCount);

        setDirectionSelect(itemViewHolder, directoryModel.selected);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_direct, viewGroup, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        itemViewHolder.titleView = itemView.findViewById(R.id.tv_title_direct);
        itemViewHolder.subtitleView = itemView.findViewById(R.id.tv_subTitle_direct);
        itemViewHolder.valueView = itemView.findViewById(R.id.tv_count_data_direct);
        itemViewHolder.radioButton = itemView.findViewById(R.id.rb_direct_sd);

        // One listener serves all rows; the tag set next lets onClick tell them apart.
        itemView.setOnClickListener(this);
        itemView.setTag(itemViewHolder);

        return itemViewHolder;
    }

}
