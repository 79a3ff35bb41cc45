/*
 * Immutable value holding an error text, a MessageType and a success text, with equals, hashCode
 * and toString built from all three fields, so equal states compare and hash alike.
 */
package personalinfo;

import app.factory.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageUiState {
    public final String errorMessage;
    public final MessageType messageType;
    public final String successMessage;

    /**
     * Bit 1 of mask replaces errorMessage with "" and bit 4 replaces successMessage; other bits
     * change nothing. For example, mask 5 with both strings null yields empty strings for both.
     * The checks that follow then throw on any null left, including messageType, which no bit
     * defaults.
     */
    public MessageUiState(String errorMessage, MessageType messageType, String successMessage, int mask) {
        if ((mask & 1) != 0) errorMessage = "";
        if ((mask & 4) != 0) successMessage = "";
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(successMessage, "successMessage");
        this.errorMessage = errorMessage;
        this.messageType = messageType;
        this.successMessage = successMessage;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MessageUiState)) return false;
        MessageUiState messageUiState = (MessageUiState) object;
        if (!Intrinsics.areEqual(errorMessage, messageUiState.errorMessage)) return false;
        if (messageType != messageUiState.messageType) return false;
        return Intrinsics.areEqual(successMessage, messageUiState.successMessage);
    }

    @Override
    public int hashCode() {
        return successMessage.hashCode() + ((messageType.hashCode() + (errorMessage.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return StringHelper.appendTwo(
                new StringBuilder("MessageUiState(errorMessage=").append(errorMessage).append(", messageType=").append(messageType).append(", successMessage="),
                successMessage,
                ")");
    }
}
