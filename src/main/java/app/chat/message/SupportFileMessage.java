/*
 * Immutable chat message for a file sent by support, carrying attachment type, file URL, a date
 * string and a caption. The caption goes to BaseMessage as its text and the status is always Sent.
 * Value equality and hashing cover the five constructor arguments.
 */
package app.chat.message;

import chat.AttachmentType;
import chat.MessageStatus;

public final class SupportFileMessage extends BaseMessage {
    public final String date;
    public final AttachmentType fileType;
    public final String fileMessage;
    public final String fileUrl;
    /**
     * Shadows BaseMessage.timeMillis; the constructor stores the same value in both, so either
     * field gives the same timestamp.
     */
    public final long timeMillis;

    public SupportFileMessage(final long timeMillis, final AttachmentType fileType, final String fileUrl, final String date, final String fileMessage) {
        super(timeMillis, fileMessage, MessageStatus.Sent);
        this.timeMillis = timeMillis;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
        this.date = date;
        this.fileMessage = fileMessage;
    }

    /**
     * Compares the timestamp, then fileType by reference, then the three strings null-safely
     * through Intrinsics.areEqual; the base-class fields are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportFileMessage)) {
            return false;
        }
        final SupportFileMessage supportFileMessage = (SupportFileMessage) o;
        if (this.timeMillis != supportFileMessage.timeMillis) {
            return false;
        }
        if (this.fileType != supportFileMessage.fileType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileUrl, supportFileMessage.fileUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, supportFileMessage.date)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileMessage, supportFileMessage.fileMessage)) {
            return false;
        }
        return true;
    }

    /**
     * The long timestamp is folded to an int as t XOR t>>>32, e.g. 4294967297 XOR 1 = 4294967296,
     * which casts to 0, and each field is then chained with a factor of 31; unlike equals, this
     * needs all four reference fields non-null.
     */
    @Override
    public final int hashCode() {
        final long timeMillis = this.timeMillis;
        return this.fileMessage.hashCode() + (this.date.hashCode() + (this.fileUrl.hashCode() + (this.fileType.hashCode() + (int) (timeMillis ^ timeMillis >>> 32) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "SupportFileMessage(timeMillis=" + this.timeMillis + ", fileType=" + this.fileType + ", fileUrl=" + this.fileUrl + ", date=" + this.date + ", fileMessage=" + this.fileMessage + ")";
    }
}
