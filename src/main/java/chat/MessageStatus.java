package chat;

/**
 * Delivery state of a chat message.
 */
public enum MessageStatus {
    Sending,
    Sent,
    Resend,
    TicketClosed
}
