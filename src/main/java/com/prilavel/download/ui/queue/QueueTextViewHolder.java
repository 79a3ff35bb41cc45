/*
 * Row holder for a queue entry that only shows text. It looks up tvItemTitleInfo once, at
 * construction.
 */
package com.prilavel.download.ui.queue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

public final class QueueTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public QueueTextViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tvItemTitleInfo);
    }
}
