/*
 * Loads tickets into the view model's state. It first publishes a loading state, then awaits the
 * repository and passes the result to the error setter or the success setter.
 */
package app.ticket.lambda

import app.network.ErrorResult
import app.network.SuccessResult
import com.prilavel.ticket.ui.tickets_list_screen.TicketListViewModel
import app.ticket.state.TicketListState
import com.prilavel.ticket.data.models.TicketModel
class TicketListLoader(val self: TicketListViewModel) {

    suspend fun load() {
        self.apply {
            _ticketList.setValue(TicketListState(isLoading = true))
            when (val response = ticketRepository.fetchTickets()) {
                is ErrorResult -> setTicketListError(response)
                is SuccessResult -> setTicketListSuccess(response.data as List<TicketModel>?)
            }
        }
    }
}
