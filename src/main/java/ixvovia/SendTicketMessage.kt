/*
 * Turns edit mode on, marks the message Sending, then passes the message and its file to the view
 * model's result step, with no connection check.
 */
package ixvovia

import app.chat.message.BaseMessage
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel
import chat.MessageStatus
import java.io.File

suspend inline fun sendTicketMessage(viewModel: IxvoViaViewModel, message: BaseMessage, file: File) {
    viewModel.isInEditMode = true
    viewModel.updateSendingMessageState(message, file, MessageStatus.Sending)
    viewModel.updateOnResultReady(message, file)

}
