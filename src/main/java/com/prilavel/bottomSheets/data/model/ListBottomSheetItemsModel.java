/*
 * Holds one immutable id and name pair for a bottom-sheet row, read and written by Gson under the
 * keys id and name. Equality, hashing and the text form all use both fields, so two rows match
 * only when id and name both match.
 */
package com.prilavel.bottomSheets.data.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ListBottomSheetItemsModel {

    @SerializedName("id")
    private final int id;

    @SerializedName("name")
    private final String name;

    public ListBottomSheetItemsModel(int id, String name) {
        // A null name throws here, so hashCode can call name.hashCode without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ListBottomSheetItemsModel)) return false;
        ListBottomSheetItemsModel that = (ListBottomSheetItemsModel) object;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    public final int hashCode() {
        // For example, id 2 with a name whose hash is h gives h + 62.
        return this.name.hashCode() + (this.id * 31);
    }

    public final String toString() {
        return "ListBottomSheetItemsModel(id=" + this.id + ", name=" + this.name + ")";
    }
}
