package app.ticket.status

/**
 * Ticket status as the support host writes it in "status".
 */
enum class TicketStatus(val value: String) {
    OPEN("open"),
    CLOSED("closed")
}
