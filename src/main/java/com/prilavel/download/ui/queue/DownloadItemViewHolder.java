package com.prilavel.download.ui.queue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

/**
 * Holds one queue row's views. Clicks and long clicks go to the adapter.
 */
public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView actionView;
    public final TextView speedView;
    public final TextView sizeView;
    public final TextView moreView;
    public final ProgressBar progressBar;
    public final CheckBox checkBox;
    public final View container;

    public DownloadItemViewHolder(DownloadQueueAdapter adapter, View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_text);
        dateView = itemView.findViewById(R.id.date_text);
        statusView = itemView.findViewById(R.id.status_text);
        sizeView = itemView.findViewById(R.id.size_text);
        speedView = itemView.findViewById(R.id.speed_text);
        actionView = itemView.findViewById(R.id.stop_playBtn);
        moreView = itemView.findViewById(R.id.downloadQueueMoreItem);
        container = itemView.findViewById(R.id.download_back_item);

        progressBar = itemView.findViewById(R.id.progressBar);

        checkBox = itemView.findViewById(R.id.select_item_checkbox);
        checkBox.setOnClickListener(adapter);
        actionView.setOnClickListener(adapter);
        moreView.setOnClickListener(adapter);
        dateView.setOnClickListener(adapter);
        titleView.setOnClickListener(adapter);
        itemView.setOnLongClickListener(adapter);
        // The tag lets the adapter's shared listener get this holder back from the clicked view.
        // itemView and container carry no tag.
        dateView.setTag(this);
        actionView.setTag(this);
        moreView.setTag(this);
        checkBox.setTag(this);
        titleView.setTag(this);

    }


}
