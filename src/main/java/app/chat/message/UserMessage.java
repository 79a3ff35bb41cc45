package app.chat.message;

import chat.MessageStatus;

public final class UserMessage extends BaseMessage {
    public final String date;
    public final String message3;
    public final MessageStatus status3;
    public final long timeMillis5;

    public UserMessage(final long timeMillis5, final String message3, final MessageStatus status3, final String date) {
        super(timeMillis5, message3, status3);
        this.timeMillis5 = timeMillis5;
        this.message3 = message3;
        this.status3 = status3;
        this.date = date;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserMessage)) {
            return false;
        }
        final UserMessage userMessage = (UserMessage) o;
        if (this.timeMillis5 != userMessage.timeMillis5) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message3, userMessage.message3)) {
            return false;
        }
        if (this.status3 != userMessage.status3) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, userMessage.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long timeMillis5 = this.timeMillis5;
        // Same scheme as SupportMessage: time fold, then message, status and date, each step
        // multiplied by 31.
        return this.date.hashCode() + (this.status3.hashCode() + (this.message3.hashCode() + (int) (timeMillis5 ^ timeMillis5 >>> 32) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "UserMessage(timeMillis=" + this.timeMillis5 + ", message=" + this.message3 + ", status=" + this.status3 + ", date=" + this.date + ")";
    }
}
