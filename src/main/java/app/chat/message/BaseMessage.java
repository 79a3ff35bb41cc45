/*
 * Abstract immutable base for the chat message types, holding a long timestamp, the message text
 * and a MessageStatus, all fixed at construction.
 */
package app.chat.message;

import chat.MessageStatus;

public abstract class BaseMessage {
    public final long timeMillis;
    public final String message;
    public final MessageStatus status;

    public BaseMessage(final long timeMillis, final String message, final MessageStatus status) {
        this.timeMillis = timeMillis;
        this.message = message;
        this.status = status;
    }
}
