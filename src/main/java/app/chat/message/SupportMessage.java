package app.chat.message;

import chat.MessageStatus;

public final class SupportMessage extends BaseMessage {
    public final String date;
    public final String message2;
    public final MessageStatus status2;
    public final long timeMillis3;

    public SupportMessage(final long timeMillis3, final String message2, final MessageStatus status2, final String date) {
        super(timeMillis3, message2, status2);
        this.timeMillis3 = timeMillis3;
        this.message2 = message2;
        this.status2 = status2;
        this.date = date;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportMessage)) {
            return false;
        }
        final SupportMessage supportMessage = (SupportMessage) o;
        // equals and hashCode use only the fields declared here, never the base fields, which the
        // constructor sets to the same values.
        if (this.timeMillis3 != supportMessage.timeMillis3) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message2, supportMessage.message2)) {
            return false;
        }
        if (this.status2 != supportMessage.status2) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, supportMessage.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long timeMillis3 = this.timeMillis3;
        // For t = 0x100000001, the fold gives 1 ^ 1 = 0 before the other fields are mixed in with
        // 31.
        return this.date.hashCode() + (this.status2.hashCode() + (this.message2.hashCode() + (int) (timeMillis3 ^ timeMillis3 >>> 32) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "SupportMessage(timeMillis=" + this.timeMillis3 + ", message=" + this.message2 + ", status=" + this.status2 + ", date=" + this.date + ")";
    }
}
