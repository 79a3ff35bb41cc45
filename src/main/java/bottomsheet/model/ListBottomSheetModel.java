/*
 * Immutable value object describing a list-style bottom sheet: the item list, optional item icons
 * and selected items, an int position, a title and a Function1 callback for selection. The short
 * constructor delegates to the full one with empty lists for selected items and icons, so only the
 * full constructor assigns fields. equals, hashCode and toString all cover the same six fields,
 * which keeps equal models hashing alike.
 */
package bottomsheet.model;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.factory.StringHelper;

public final class ListBottomSheetModel {
    public final int position;
    public final Function1 onItemSelected;
    public final List listOfItems;
    public final List listOfItemIcons;
    public final List selectedItems;
    public final String title;

    /**
     * Passes CollectionsKt.emptyList() for both selectedItems and listOfItemIcons, so models built
     * here have no icons and no selection rather than null lists.
     */
    public ListBottomSheetModel(List listOfItems, int position, String title, Function1 onItemSelected) {
        this(listOfItems, CollectionsKt.emptyList(), CollectionsKt.emptyList(), position, title, onItemSelected);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListBottomSheetModel)) {
            return false;
        }
        ListBottomSheetModel model = (ListBottomSheetModel) other;
        // Each list is compared with List.equals through the null-safe areEqual, so models with
        // element-wise equal lists match; the callback is compared last, through its own equals.
        if (!Intrinsics.areEqual(this.listOfItems, model.listOfItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItems, model.selectedItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listOfItemIcons, model.listOfItemIcons)) {
            return false;
        }
        if (this.position != model.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onItemSelected, model.onItemSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31 in the same order equals checks them; the
        // title step is handed to StringHelper.hashScaled with the running hash and 31.
        int hash = this.listOfItems.hashCode() * 31;
        hash = (this.selectedItems.hashCode() + hash) * 31;
        hash = ((this.listOfItemIcons.hashCode() + hash) * 31 + this.position) * 31;
        int withTitle = StringHelper.hashScaled(this.title, hash, 31);
        return this.onItemSelected.hashCode() + withTitle;
    }

    @Override
    public String toString() {
        return "ListBottomSheetModel(listOfItems=" + this.listOfItems + ", selectedItems=" + this.selectedItems + ", listOfItemIcons=" + this.listOfItemIcons + ", position=" + this.position + ", title=" + this.title + ", onItemSelected=" + this.onItemSelected + ")";
    }

    public ListBottomSheetModel(List listOfItems, List selectedItems, List listOfItemIcons, int position, String title, Function1 onItemSelected) {
        // checkNotNullParameter throws NullPointerException naming the parameter; selectedItems
        // has no such check and is stored as given.
        Intrinsics.checkNotNullParameter(listOfItems, "listOfItems");
        Intrinsics.checkNotNullParameter(listOfItemIcons, "listOfItemIcons");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.listOfItems = listOfItems;
        this.selectedItems = selectedItems;
        this.listOfItemIcons = listOfItemIcons;
        this.position = position;
        this.title = title;
        this.onItemSelected = onItemSelected;
    }
}
