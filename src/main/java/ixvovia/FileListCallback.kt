package ixvovia

import com.prilavel.ticket.models.ticket_messages_models.FileModel
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModelItem
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel
import kotlin.jvm.internal.Lambda
import app.chat.message.BaseMessage

/**
 * Adds each file of a list as a message through [viewModel].
 * [senderType] 0 adds support file messages, any other value user file messages.
 */
class FileListCallback(
    val viewModel: IxvoViaViewModel,
    val messages: MutableList<BaseMessage>,
    val item: TicketMessagesResponseModelItem,
    val senderType: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(files: Any?) {
        // The argument must be a List, and each element a FileModel; otherwise this throws
        // ClassCastException.
        invoke(files as List<Any?>)
    }

    fun invoke(files: List<Any?>) {
        // Files are added in list order into messages; an empty list adds nothing.
        if (senderType == 0) {
            for (file in files) {
                viewModel.addSupportFileMessage(messages, file as FileModel, item)
            }
        } else {
            for (file in files) {
                viewModel.addUserFileMessage(messages, file as FileModel, item)
            }
        }
    }
}
