/*
 * Success result carrying one message, with equality, hashing and string form based only on that
 * message.
 */
package app.personalinfo;

import app.factory.StringHelper;

public final class SendInfoSuccess extends AudioPanelManager {
    public final String successMessage;

    public SendInfoSuccess(String successMessage) {
        super();
        // A null message throws here, so successMessage is never null afterwards and hashCode
        // cannot fail.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(successMessage, "successMessage");
        this.successMessage = successMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendInfoSuccess)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.successMessage, ((SendInfoSuccess) obj).successMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.successMessage.hashCode();
    }

    @Override
    public final String toString() {
        return "SendPersonalInfoSuccess(successMessage=" + this.successMessage + ")";
    }
}
