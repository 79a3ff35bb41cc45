/*
 * Receives the popup entry the user picked and, based on its tag, sends a DeleteAction or
 * EditAction for the holder's current item to the adapter's listener.
 */
package com.prilavel.zekrCounter.ui.brisaTo.adapter;

import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemClickListener;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemData;

import java.util.Objects;

/**
 * Handles clicks on the popup menu items of a zekr row.
 */
public final class PopupItemClickHandler implements PopupItemClickListener {
    public final BrisaToRecyclerAdapter.ZekrViewHolder holder;
    public final BrisaToRecyclerAdapter adapter;

    public PopupItemClickHandler(BrisaToRecyclerAdapter.ZekrViewHolder holder, BrisaToRecyclerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Tags are compared with Objects.equals, so a null or unknown tag matches neither branch and
     * nothing happens. The item is looked up again at click time, so if the row was removed while
     * the popup was open, getItem returns null and no action is sent. Nothing is sent either while
     * the adapter has no listener.
     */
    @Override
    public final void onItemClicked(PopupItemData item) {
        String itemTag = item.itemTag;

        if (Objects.equals(itemTag, "DELETE")) {
            uimodel.ZekrUiModel zekrItem = holder.getItem();
            if (zekrItem != null && adapter.onActionListener != null) {
                adapter.onActionListener.invoke(new DeleteAction(zekrItem));
            }
        } else if (Objects.equals(itemTag, "EDIT")) {
            uimodel.ZekrUiModel zekrItem = holder.getItem();
            if (zekrItem != null && adapter.onActionListener != null) {
                adapter.onActionListener.invoke(new EditAction(zekrItem));
            }
        }
    }
}
