/*
 * Immutable text message written by the user, holding timestamp, text, status and a date string,
 * the first three also passed to BaseMessage; value equality and hashing use all four.
 */
package app.chat.message;

import chat.MessageStatus;

public final class UserMessage extends BaseMessage {
    public final String date;
    /**
     * message, status and timeMillis shadow the base fields and are set to the same values.
     */
    public final String message;
    public final MessageStatus status;
    public final long timeMillis;

    public UserMessage(final long timeMillis, final String message, final MessageStatus status, final String date) {
        super(timeMillis, message, status);
        this.timeMillis = timeMillis;
        this.message = message;
        this.status = status;
        this.date = date;
    }

    /**
     * Timestamp, text, status and date must all match; strings compare null-safely, status by
     * reference.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserMessage)) {
            return false;
        }
        final UserMessage userMessage = (UserMessage) o;
        if (this.timeMillis != userMessage.timeMillis) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, userMessage.message)) {
            return false;
        }
        if (this.status != userMessage.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, userMessage.date)) {
            return false;
        }
        return true;
    }

    /**
     * Same 31-multiplier chain as the field order in equals over a folded timestamp; message,
     * status and date must be non-null here.
     */
    @Override
    public final int hashCode() {
        final long timeMillis = this.timeMillis;
        return this.date.hashCode() + (this.status.hashCode() + (this.message.hashCode() + (int) (timeMillis ^ timeMillis >>> 32) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "UserMessage(timeMillis=" + this.timeMillis + ", message=" + this.message + ", status=" + this.status + ", date=" + this.date + ")";
    }
}
