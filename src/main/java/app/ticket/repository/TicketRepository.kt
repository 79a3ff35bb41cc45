package app.ticket.repository

import app.network.ErrorResult
import app.network.ResultBase
import app.prefs.AppPreferences
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModel
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Support tickets on the support host: list, settings, new ticket, messages. Each call answers a
 * SuccessResult (with the parsed body as data) or an ErrorResult.
 */
interface TicketRepository {
    val requestConfig: AppPreferences

    suspend fun fetchTickets(): ResultBase

    fun getTicketList(): Flow<TicketResult>

    suspend fun fetchTicketSettingsRequest(): ResultBase

    suspend fun sendTicketRequest(body: MultipartBody): ResultBase

    suspend fun fetchTicketMessages(ticketId: Int): ResultBase

    suspend fun getTicketMessages(
        ticketId: Int,
        onSuccess: (TicketMessagesResponseModel) -> Unit,
        onError: (ErrorResult) -> Unit
    )

    suspend fun sendTicketMessage(ticketId: String, body: RequestBody): ResultBase
}
