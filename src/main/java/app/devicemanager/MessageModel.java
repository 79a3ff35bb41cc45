/*
 * Pairs a non-null message text with a MessageType, as carried in
 * DeviceManagerUiState.dialogMessage, and gives value equality over both fields.
 */
package app.devicemanager;

import kotlin.jvm.internal.Intrinsics;

public final class MessageModel {

    public final String message;
    public final MessageType type;

    public MessageModel(String message, MessageType type) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(type, "type");
        this.message = message;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageModel)) {
            return false;
        }
        MessageModel messageModel = (MessageModel) obj;
        return Intrinsics.areEqual(this.message, messageModel.message) && this.type == messageModel.type;
    }

    public final int hashCode() {
        // Matches equals: the message hash times 31 plus the type hash, so equal models hash
        // alike.
        return this.type.hashCode() + (this.message.hashCode() * 31);
    }

    public final String toString() {
        return "MessageModel(message=" + this.message + ", type=" + this.type + ")";
    }
}
