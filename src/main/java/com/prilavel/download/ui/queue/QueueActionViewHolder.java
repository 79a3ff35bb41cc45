/*
 * Holds the title and action views of a queue row. Clicks on the action view go to the
 * DownloadQueueAdapter passed in, which serves as the click listener for every holder built with
 * it.
 */
package com.prilavel.download.ui.queue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

public final class QueueActionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View actionView;

    public QueueActionViewHolder(DownloadQueueAdapter downloadQueueAdapter, View view) {
        super(view);
        titleView = view.findViewById(R.id.tvItemTitle);
        // A layout without this id makes the next line throw NullPointerException.
        actionView = view.findViewById(R.id.directory_privacy_info_download_queue);
        actionView.setOnClickListener(downloadQueueAdapter);
        // The adapter reads the holder back from the tag in its click handler
        actionView.setTag(this);
    }
}
