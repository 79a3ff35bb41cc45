/*
 * Immutable pair of a list position and its string value, with equals, hashCode and toString over
 * both fields.
 */
package bottomsheet.model;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemModel {
    public final int position;
    public final String value;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedItemModel)) {
            return false;
        }
        SelectedItemModel model = (SelectedItemModel) other;
        if (this.position != model.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, model.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Position scaled by 31 plus the value's hash: position 2 with value "a" gives 62 + 97 =
        // 159.
        int hash = this.position * 31;
        return this.value.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "SelectedItemModel(position=" + this.position + ", value=" + this.value + ")";
    }

    public SelectedItemModel(int position, String value) {
        // A null value is rejected with NullPointerException, so hashCode can call
        // value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.position = position;
        this.value = value;
    }
}
