/*
 * Wraps a single DratalorContentCounts as a UI state whose equality, hash and text form all
 * delegate to that one field. Two states with equal counts are therefore equal, which lets an
 * observer compare an old state with a new one.
 */
package app.viewmodel;

public final class DratalorContentCountsUiState {
    public final DratalorContentCounts dratalorContentCounts;

    public DratalorContentCountsUiState(DratalorContentCounts dratalorContentCounts) {
        this.dratalorContentCounts = dratalorContentCounts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DratalorContentCountsUiState)) {
            return false;
        } else {
            DratalorContentCountsUiState that = (DratalorContentCountsUiState)other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.dratalorContentCounts, that.dratalorContentCounts);
        }
    }

    @Override
    public final int hashCode() {
        // Expects a non-null counts object; its hashCode is called directly.
        return this.dratalorContentCounts.hashCode();
    }

    @Override
    public final String toString() {
        return "DratalorContentCountsUiState(dratalorContentCounts=" + this.dratalorContentCounts + ')';
    }
}
