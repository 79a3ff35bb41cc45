/*
 * Carries the row model reported when the row itself is tapped. Two clicks on equal models compare
 * equal and hash alike, which keeps equality consistent with the other action types.
 */
package com.prilavel.zekrCounter.ui.brisaTo.adapter;

import java.util.Objects;

public final class ItemClickAction extends BrisaToAction {
    public final uimodel.ZekrUiModel item;

    public ItemClickAction(uimodel.ZekrUiModel item) {
        this.item = item;
    }


    /**
     * Returns true for the same reference, or for another ItemClickAction with an equal item.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemClickAction) {
                ItemClickAction that = (ItemClickAction)other;
                if (Objects.equals(this.item, that.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Mirrors equals by hashing only the item; a null item throws NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = this.item.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ItemClick(item=" + this.item + ")";
    }
}
