package app.ticket.repository

import app.network.ErrorResult
import com.prilavel.ticket.data.models.TicketModel

/**
 * One emission of the ticket list flow.
 */
sealed class TicketResult {
    class Success(val tickets: List<TicketModel>?) : TicketResult()
    class Error(val errorResult: ErrorResult) : TicketResult()
}
