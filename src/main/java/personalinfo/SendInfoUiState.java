/*
 * Immutable pair of error and success texts with value-based equals, hashCode and toString.
 */
package personalinfo;

import kotlin.jvm.internal.Intrinsics;

public final class SendInfoUiState {
    public final String errorMessage;
    public final String successMessage;

    /**
     * Bit 1 of mask replaces errorMessage with "", bit 2 replaces successMessage; the checks after
     * that throw on any null left. Mask 3 gives two empty strings whatever was passed.
     */
    public SendInfoUiState(String errorMessage, int mask, String successMessage) {
        if ((mask & 1) != 0) errorMessage = "";
        if ((mask & 2) != 0) successMessage = "";
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(successMessage, "successMessage");
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SendInfoUiState)) return false;
        SendInfoUiState sendInfoUiState = (SendInfoUiState) object;
        if (!Intrinsics.areEqual(errorMessage, sendInfoUiState.errorMessage)) return false;
        return Intrinsics.areEqual(successMessage, sendInfoUiState.successMessage);
    }

    @Override
    public int hashCode() {
        // Example: errorMessage "a" (hash 97) with "" as success gives 97*31 + 0 = 3007.
        return successMessage.hashCode() + (errorMessage.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "SendInfoUiState(errorMessage=" + errorMessage + ", successMessage=" + successMessage + ")";
    }
}
