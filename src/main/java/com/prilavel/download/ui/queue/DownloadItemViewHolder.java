/*
 * Holds the views of one download-queue row, found once by id in the item layout so the adapter
 * can bind rows without looking them up again. The constructor sends clicks on the checkbox,
 * download button, menu button and title, and long presses on the whole row, to the adapter it is
 * given. It also stores itself as the tag of those views and of the error text, so one shared
 * listener can get the row back from whichever view was touched.
 */
package com.prilavel.download.ui.queue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView doaNameView;
    public final TextView zalvolioNameView;
    public final TextView percentView;
    public final TextView sizeView;
    public final TextView statusView;
    public final TextView errorView;
    public final View controlsView;
    public final View downloadButton;
    public final View moreButton;
    public final ProgressBar progressBar;
    public final CheckBox checkBox;

    /**
     * The adapter must already exist when the holder is built, because it is attached here as the
     * click and long-click listener of the row's views.
     */
    public DownloadItemViewHolder(DownloadQueueAdapter adapter, View itemView) {
        super(itemView);
        doaNameView = itemView.findViewById(R.id.tv_title_item_download_queue);
        zalvolioNameView = itemView.findViewById(R.id.download_queue_details_tv);
        percentView = itemView.findViewById(R.id.download_queue_progress_tv);
        sizeView = itemView.findViewById(R.id.download_queue_file_size_tv);
        statusView = itemView.findViewById(R.id.status_text);
        errorView = itemView.findViewById(R.id.tv_error_item_download_queue);
        controlsView = itemView.findViewById(R.id.download_back_item);
        downloadButton = itemView.findViewById(R.id.btn_download);
        moreButton = itemView.findViewById(R.id.img_menu);
        progressBar = itemView.findViewById(R.id.download_queue_progressbar);
        checkBox = itemView.findViewById(R.id.checkbox_item_download_queue);

        // The adapter's shared listener tells the views apart by id and gets this holder back
        // from the clicked view's tag.
        checkBox.setOnClickListener(adapter);
        downloadButton.setOnClickListener(adapter);
        moreButton.setOnClickListener(adapter);
        doaNameView.setOnClickListener(adapter);
        itemView.setOnLongClickListener(adapter);
        // Tags are set on the same views that received the listener, so the adapter can read this
        // holder back from the view passed to its callback.
        checkBox.setTag(this);
        downloadButton.setTag(this);
        moreButton.setTag(this);
        doaNameView.setTag(this);
        errorView.setTag(this);
    }
}
