/*
 * Submits a new ticket and posts the outcome to the view model's send-ticket LiveData as a
 * `SendTicketUiState`. `launch` starts `run` on the scope and context it is given. `run` first
 * checks connectivity, has the view model build the request body, and waits for the repository
 * call. It then maps the result type to a state. Every state posted here has `isLoading` false,
 * which `NewTicketStateObserver` uses to end the loading display and choose a callback.
 */
package newticket

import android.app.Application
import com.prilavel.babonnaeim.R
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketViewModel
import app.factory.StringHelper
import java.io.File
import com.prilavel.ticket.models.ticket_messages_models.NewTicketResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import network.ApiCallHandler
import app.network.ErrorResult
import app.network.SuccessResult

class SendTicketContinuation(
    private val viewModel: NewTicketViewModel,
    private val message: String,
    private val subjectId: Int,
    private val typeId: Int,
    private val name: String,
    private val attachment: File?
) {
    /**
     * Runs [run] in scope on context (the view model's scope and dispatcher).
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext): Job = scope.launch(context) { run() }

    suspend fun run() {
        // Without a network no request is made. The posted state flags a connection error, which
        // the observer shows as the network error string.
        if (!viewModel.isNetworkConnected()) {
            viewModel._sendTicketUiState.postValue(
                SendTicketUiState(
                    isLoading = false,
                    isConnectionError = true,
                    isSuccess = false
                )
            )
            return
        }
        val repo = viewModel.ticketRepository as ApiCallHandler
        val body = viewModel.makeSendTicketModel(message, subjectId, typeId, name, attachment)
        val sendResult = coroutineScope { repo.sendTicketRequest(body) }
        // The result is matched by type: `SuccessResult` carries the response model in `data`, and
        // `ErrorResult` carries a `code`.
        when (sendResult) {
            is SuccessResult -> {
                val data = sendResult.data as NewTicketResponseModel?
                if (data != null) {
                    val ticketId = data.id
                    viewModel._sendTicketUiState.postValue(
                        SendTicketUiState(
                            isLoading = false,
                            isConnectionError = false,
                            isSuccess = true,
                            ticketId = ticketId
                        )
                    )
                }
            }
            is ErrorResult -> {
                val errorMsg = viewModel.getApplication<Application>().getString(R.string.apiError, sendResult.code.toString())
                // The error text joins the new-ticket error string with the `apiError` string
                // formatted with the result's code. For example, code 500 fills its placeholder
                // with "500".
                viewModel._sendTicketUiState.postValue(
                    SendTicketUiState(
                        isLoading = false,
                        isConnectionError = false,
                        isSuccess = false,
                        errorMessage = StringHelper.concatTwo(viewModel.getApplication<Application>().getString(R.string.newTicketErr), viewModel.getApplication<Application>().getString(R.string.apiError, sendResult.code.toString()))
                    )
                )
            }
            else -> {
                // Any other result type posts only `isLoading = false`, so the remaining fields
                // keep their defaults.
                viewModel._sendTicketUiState.postValue(SendTicketUiState(isLoading = false))
            }
        }
    }
}
