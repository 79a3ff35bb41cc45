/*
 * Immutable text message from support that keeps a date string beside the timestamp, text and
 * status it also passes to BaseMessage; equality and hashing use those four values.
 */
package app.chat.message;

import chat.MessageStatus;

public final class SupportMessage extends BaseMessage {
    public final String date;
    /**
     * These three fields shadow the base fields of the same names and receive the same constructor
     * values.
     */
    public final String message;
    public final MessageStatus status;
    public final long timeMillis;

    public SupportMessage(final long timeMillis, final String message, final MessageStatus status, final String date) {
        super(timeMillis, message, status);
        this.timeMillis = timeMillis;
        this.message = message;
        this.status = status;
        this.date = date;
    }

    /**
     * Timestamp first, then text and date null-safely via Intrinsics.areEqual and status by
     * reference; a null text or date equals only null.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportMessage)) {
            return false;
        }
        final SupportMessage supportMessage = (SupportMessage) o;
        if (this.timeMillis != supportMessage.timeMillis) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, supportMessage.message)) {
            return false;
        }
        if (this.status != supportMessage.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, supportMessage.date)) {
            return false;
        }
        return true;
    }

    /**
     * Result is ((fold(t)*31 + message)*31 + status)*31 + date, where fold(t) is (int)(t ^
     * t>>>32); a null message, status or date throws here even though equals accepts it.
     */
    @Override
    public final int hashCode() {
        final long timeMillis = this.timeMillis;
        return this.date.hashCode() + (this.status.hashCode() + (this.message.hashCode() + (int) (timeMillis ^ timeMillis >>> 32) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "SupportMessage(timeMillis=" + this.timeMillis + ", message=" + this.message + ", status=" + this.status + ", date=" + this.date + ")";
    }
}
