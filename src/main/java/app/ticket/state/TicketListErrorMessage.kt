package app.ticket.state

/**
 * The error text shown in place of the ticket list.
 */
data class TicketListErrorMessage(val errorMessage: String)
