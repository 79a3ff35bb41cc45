/*
 * Immutable value pairing a read count with an optional total count, compared, hashed and printed
 * by both fields.
 */
package app.lorrario;

import kotlin.jvm.internal.Intrinsics;

public final class ZekrCountModel {
    public final int readCount;
    /**
     * Nullable; equals treats two null totals as equal, and hashCode counts a null total as 0.
     */
    public final Integer totalCount;

    public ZekrCountModel(int readCount, Integer totalCount) {
        this.readCount = readCount;
        this.totalCount = totalCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZekrCountModel)) {
            return false;
        }
        ZekrCountModel zekrCountModel = (ZekrCountModel) obj;
        if (this.readCount != zekrCountModel.readCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalCount, zekrCountModel.totalCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field is mixed in once, e.g. readCount 3 and totalCount 10 give 3*31 + 10 = 103.
        int readCountHash = this.readCount * 31;
        Integer num = this.totalCount;
        return readCountHash + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "ZekrCountModel(readaCount=" + this.readCount + ", totalCount=" + this.totalCount + ")";
    }
}
