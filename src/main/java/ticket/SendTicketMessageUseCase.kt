package ticket

import app.chat.message.BaseMessage
import app.network.ErrorResult
import app.network.SuccessResult
import app.ticket.repository.TicketRepository
import com.prilavel.ticket.models.ticket_messages_models.SendMessageResponseModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Sends one chat message (its text, and the file when given) to a ticket. Answers the stored
 * message's id, -1 when the host refuses it because the ticket is closed (HTTP 403), or null when
 * sending failed.
 */
class SendTicketMessageUseCase(private val ticketRepository: TicketRepository) {

    suspend operator fun invoke(message: BaseMessage, ticketId: String, file: File?): Int? {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("text", message.message ?: "")
        if (file != null) {
            builder.addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }
        return when (val result = ticketRepository.sendTicketMessage(ticketId, builder.build())) {
            is SuccessResult -> (result.data as SendMessageResponseModel?)?.id
            is ErrorResult -> if (result.code == CLOSED_CODE) -1 else null
            else -> null
        }
    }

    companion object {
        const val CLOSED_CODE = 403
    }
}
