/*
 * Loads a ticket's messages from the repository and passes the outcome to the view model's success
 * or error handler.
 */
package ixvovia

import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModel
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel
import kotlinx.coroutines.coroutineScope
import app.network.ErrorResult
import app.network.SuccessResult
import app.ticket.repository.TicketRepository

suspend fun loadMessages(viewModel: IxvoViaViewModel, ticketId: Int) {
    viewModel._isLoading.value = true
    val repository = viewModel.ticketRepository
    when (val it = repository.fetchTicketMessages(ticketId)) {
        is SuccessResult -> {
            (it.data as TicketMessagesResponseModel?)?.let {
                // A success with null data calls neither handler, so nothing here clears the
                // loading flag.
                viewModel.onSuccess(it)
            }
        }

        is ErrorResult -> {
            viewModel.onError(it)
        }
    }
}
