/*
 * Carries the row model for a delete request chosen from a row's popup menu. Two requests compare
 * equal when their models are equal, so equal requests can be recognised or deduplicated.
 */
package com.prilavel.zekrCounter.ui.brisaTo.adapter;

import java.util.Objects;

public final class DeleteAction extends BrisaToAction {
    public final uimodel.ZekrUiModel item;

    public DeleteAction(uimodel.ZekrUiModel item) {
        this.item = item;
    }


    /**
     * Returns true for the same reference, or for another DeleteAction whose item is equal; any
     * other type is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeleteAction) {
                DeleteAction that = (DeleteAction)other;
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
     * Delegates to the item's hash, so a null item throws NullPointerException here.
     */
    @Override
    public int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public String toString() {
        return "Delete(item=" + this.item + ")";
    }
}
