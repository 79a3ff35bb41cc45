package com.prilavel.general.customwidget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid laid out from right to left (the app's lists are in a right-to-left script). */
public class RtlGridLayoutManager extends GridLayoutManager {
    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
