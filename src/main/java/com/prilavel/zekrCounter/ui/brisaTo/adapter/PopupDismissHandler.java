/*
 * Passed as the last PopupConfig argument when a row's menu popup is built, beside the item-click
 * handler, and keeps references to both.
 */
package com.prilavel.zekrCounter.ui.brisaTo.adapter;

import com.prilavel.manage_dialog.custom_popup_dialog.PopupDialogListener;

/**
 * Popup listener that holds the row's view holder and adapter.
 */
public final class PopupDismissHandler implements PopupDialogListener {
    public final BrisaToRecyclerAdapter adapter;
    public final BrisaToRecyclerAdapter.ZekrViewHolder holder;

    public PopupDismissHandler(BrisaToRecyclerAdapter.ZekrViewHolder holder, BrisaToRecyclerAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
