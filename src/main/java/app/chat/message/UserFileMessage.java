/*
 * Immutable file message sent by the user, carrying an optional local File alongside the remote
 * URL, attachment type, status, date and caption. The caption is passed to BaseMessage as its text
 * along with the status, and equality and hashing cover all seven constructor arguments.
 */
package app.chat.message;

import chat.AttachmentType;
import chat.MessageStatus;
import java.io.File;

public final class UserFileMessage extends BaseMessage {
    public final String date;
    public final AttachmentType fileType;
    /**
     * The only reference field hashCode tolerates as null; it then contributes 0 to the hash.
     */
    public final File file;
    public final String fileMessage;
    public final String fileUrl;
    /**
     * status and timeMillis shadow the base fields and hold the same values as them.
     */
    public final MessageStatus status;
    public final long timeMillis;

    public UserFileMessage(final long timeMillis, final AttachmentType fileType, final File file, final String fileUrl, final MessageStatus status, final String date, final String fileMessage) {
        super(timeMillis, fileMessage, status);
        this.timeMillis = timeMillis;
        this.fileType = fileType;
        this.file = file;
        this.fileUrl = fileUrl;
        this.status = status;
        this.date = date;
        this.fileMessage = fileMessage;
    }

    /**
     * Timestamp, fileType and status compare by reference or value, while file, fileUrl, date and
     * fileMessage compare null-safely; File.equals decides by comparing abstract pathnames.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserFileMessage)) {
            return false;
        }
        final UserFileMessage userFileMessage = (UserFileMessage) o;
        if (this.timeMillis != userFileMessage.timeMillis) {
            return false;
        }
        if (this.fileType != userFileMessage.fileType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.file, userFileMessage.file)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileUrl, userFileMessage.fileUrl)) {
            return false;
        }
        if (this.status != userFileMessage.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, userFileMessage.date)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileMessage, userFileMessage.fileMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long timeMillis = this.timeMillis;
        // Partial hash despite its name: (fileType hash + fold(t)*31)*31, e.g. timeMillis 5 gives
        // (fileType hash + 155)*31.
        final int fileType = (this.fileType.hashCode() + (int) (timeMillis ^ timeMillis >>> 32) * 31) * 31;
        int hashCode;
        if (this.file == null) {
            hashCode = 0;
        } else {
            hashCode = this.file.hashCode();
        }
        // Continues the 31-chain with file (or 0), fileUrl, status, date and fileMessage; a null
        // in any of the last four throws.
        return this.fileMessage.hashCode() + (this.date.hashCode() + (this.status.hashCode() + (this.fileUrl.hashCode() + (fileType + hashCode) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "UserFileMessage(timeMillis=" + this.timeMillis + ", fileType=" + this.fileType + ", file=" + this.file + ", fileUrl=" + this.fileUrl + ", status=" + this.status + ", date=" + this.date + ", fileMessage=" + this.fileMessage + ")";
    }
}
