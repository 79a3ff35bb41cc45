/*
 * Wraps the ticket endpoints of TicketApi so that each call returns a ResultBase from
 * NetworkCallMapper.call. The fetch and send methods pass that result back unchanged.
 * getTicketList builds on fetchTickets and delivers its list as a Flow, and getTicketMessages
 * builds on fetchTicketMessages and delivers its model through callbacks.
 */
package repository

import app.network.ErrorResult
import app.network.NetworkCallMapper
import app.network.ResultBase
import app.network.SuccessResult
import app.ticket.repository.TicketResult
import com.bumptech.glide.ApiClientBase
import com.prilavel.ticket.data.api.TicketApi
import com.prilavel.ticket.data.models.TicketModel
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The ticket calls of the support host, made through TicketApi on the support Retrofit client.
 */
class TicketRepositoryImpl(client: ApiClientBase) {

    /**
     * The proxy is built once for each repository from the client passed in, and every call below
     * shares it.
     */
    private val api: TicketApi = client.create(TicketApi::class.java)

    suspend fun fetchTickets(): ResultBase = NetworkCallMapper.call { api.getTicketList() }

    @Suppress("UNCHECKED_CAST")
    fun getTicketList(): Flow<TicketResult> = flow {
        // The when is a statement, so a result that is neither SuccessResult nor ErrorResult ends
        // the flow without emitting anything. A null data list is passed on as null.
        when (val result = fetchTickets()) {
            is SuccessResult -> emit(TicketResult.Success(result.data as List<TicketModel>?))
            is ErrorResult -> emit(TicketResult.Error(result))
        }
    }

    suspend fun fetchTicketSettingsRequest(): ResultBase = NetworkCallMapper.call { api.getTicketSetting() }

    suspend fun sendTicketRequest(body: MultipartBody): ResultBase = NetworkCallMapper.call { api.sendTicket(body) }

    suspend fun fetchTicketMessages(ticketId: Int): ResultBase =
        NetworkCallMapper.call { api.getTicketMessages(ticketId) }

    suspend fun getTicketMessages(
        ticketId: Int,
        onSuccess: (TicketMessagesResponseModel) -> Unit,
        onError: (ErrorResult) -> Unit
    ) {
        // If the success data is null, neither callback runs. A result of any other ResultBase
        // type is ignored in the same way.
        when (val result = fetchTicketMessages(ticketId)) {
            is SuccessResult -> (result.data as TicketMessagesResponseModel?)?.let(onSuccess)
            is ErrorResult -> onError(result)
        }
    }

    suspend fun sendTicketMessage(ticketId: String, body: RequestBody): ResultBase =
        NetworkCallMapper.call { api.sendTicketMessage(ticketId, body) }
}
