/*
 * Mutable holder for a popup menu's context, anchor view, window, list and adapter.
 * VideoDownloadClickListener reads popupWindow from it to dismiss the menu before queueing a
 * download.
 */
package com.prilavel.video.util.popupMenu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * state holder for Popup menu
 */
public final class PopupMenuState {

    public Context context;
    public View anchorView;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public AdapterPopupMenu adapter;
    public int mode;
}
