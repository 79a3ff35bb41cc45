package app.ticket.state

import com.prilavel.ticket.data.models.TicketModel

/**
 * What the ticket list shows: loading, the tickets (null until a list arrived), whether one of
 * them is open, or an error.
 */
data class TicketListState(
    val tickets: List<TicketModel>? = null,
    val isLoading: Boolean = false,
    val isTicketOpen: Boolean = false,
    val error: TicketListErrorMessage? = null
)
