package com.prilavel.telralor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * icon and title stay null until AdapterTelralorFilter.onCreateViewHolder fills them.
 */
public final class TelralorFilterViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public TelralorFilterViewHolder(View view) {
        super(view);
    }
}
