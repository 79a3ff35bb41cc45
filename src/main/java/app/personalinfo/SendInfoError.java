/*
 * Error result holding a message and a code, with value equality, hashing and a readable string
 * built from both fields.
 */
package app.personalinfo;

public final class SendInfoError extends AudioPanelManager {
    public final String errorMessage;

    public final String errorCode;

    /**
     * Bit 1 of defaultsMask replaces errorMessage with "" and bit 2 replaces errorCode; a mask of
     * 3 empties both whatever is passed. A null argument whose bit is clear makes the checks below
     * throw.
     */
    public SendInfoError(String errorMessage, int defaultsMask, String errorCode) {
        super();
        if ((defaultsMask & 1) != 0) {
            errorMessage = "";
        }
        if ((defaultsMask & 2) != 0) {
            errorCode = "";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendInfoError)) {
            return false;
        }
        SendInfoError sendInfoError = (SendInfoError) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, sendInfoError.errorMessage)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errorCode, sendInfoError.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as message hash times 31 plus code hash, so equal objects by equals() always
        // hash alike.
        return this.errorCode.hashCode() + (this.errorMessage.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is SendPersonalInfoError, not the class name.
        return "SendPersonalInfoError(errorMessage=" + this.errorMessage + ", errorCode=" + this.errorCode + ")";
    }
}
