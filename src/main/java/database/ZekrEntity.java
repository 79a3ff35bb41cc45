/*
 * Immutable value holder for a zekr row with an id, required title and text, and default and
 * deleted flags, offering equality, hash and string form over all five fields.
 */
package database;

import app.factory.StringHelper;

public final class ZekrEntity {
    public final long id;
    public final String title;
    public final String text;
    public final boolean isDefault;
    public final boolean isDeleted;

    /**
     * Bit 0 of mask replaces id with 0, so mask 1 gives id 0 while mask 2 keeps id. isDeleted is
     * always false through this constructor, which delegates to the five-field one for its null
     * checks.
     */
    public ZekrEntity(long id, String title, String text, boolean isDefault, int mask) {
        this((mask & 1) != 0 ? 0L : id, title, text, isDefault, false);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZekrEntity)) {
            return false;
        }
        ZekrEntity that = (ZekrEntity) other;
        if (this.id != that.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (this.isDefault != that.isDefault) {
            return false;
        }
        return this.isDeleted == that.isDeleted;
    }

    public final int hashCode() {
        long idValue = this.id;
        // The booleans add 1 or 0, and isDefault is scaled by 31 before isDeleted is added, so the
        // two flags shift the hash by different amounts.
        return ((((StringHelper.hashScaled(this.text,
                                        StringHelper.hashScaled(this.title, ((int) (idValue ^ (idValue >>> 32))) * 31,
                                                31),
                                        31) + (this.isDefault ? 1 : 0)) * 31)
                        + (this.isDeleted
                                ? 1
                                : 0)));
    }

    public final String toString() {
        return "ZekrEntity(id=" + this.id + ", title=" + this.title + ", text=" + this.text + ", isDefault=" + this.isDefault + ", isDeleted=" + this.isDeleted + ")";
    }

    /**
     * title and text must be non-null, or the Kotlin checks throw before any field is set.
     */
    public ZekrEntity(long id, String title, String text, boolean isDefault, boolean isDeleted) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.title = title;
        this.text = text;
        this.isDefault = isDefault;
        this.isDeleted = isDeleted;
    }
}
