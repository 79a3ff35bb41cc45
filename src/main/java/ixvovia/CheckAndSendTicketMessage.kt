/*
 * Runs a ticket message through the view model's sending steps, with edit mode off until they
 * finish.
 */
package ixvovia

import app.chat.message.BaseMessage
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel
import chat.MessageStatus
import java.io.File

suspend fun checkAndSendTicketMessage(

    viewModel: IxvoViaViewModel,
    message: BaseMessage,
    file: File

) {

    viewModel.isInEditMode = false
    // The status is read before the Sending state is set below, so only a message that is already
    // Sending gets the connection check.
    if (message.status == MessageStatus.Sending) {
        viewModel.checkInternetConnection()
    }

    viewModel.updateSendingMessageState(message, file, MessageStatus.Sending)
    viewModel.updateOnResultReady(message, file)
    viewModel.isInEditMode = true

}
