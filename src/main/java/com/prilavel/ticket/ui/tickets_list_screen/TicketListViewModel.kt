/*
 * Loads the ticket list from TicketRepository and publishes each result as a TicketListState
 * through the ticketList LiveData. getTicketList cancels any collection still running, so only the
 * latest request can write state. Each Success or Error result replaces the whole state rather
 * than merging into it. onCleared cancels the running job when the ViewModel goes away.
 */
package com.prilavel.ticket.ui.tickets_list_screen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ErrorResult
import app.prefs.AppPreferences
import app.ticket.repository.TicketRepository
import app.ticket.repository.TicketResult
import app.ticket.state.TicketListErrorMessage
import app.ticket.state.TicketListState
import app.ticket.status.TicketStatus
import com.prilavel.babonnaeim.R
import com.prilavel.base.mvvm.BaseViewModel
import com.prilavel.ticket.data.models.TicketModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class TicketListViewModel @Inject constructor(
    application: Application,
    val ticketRepository: TicketRepository,
): BaseViewModel<Any?>(application) {

    /**
     * Public and mutable, but the fragment reads it only through the read-only ticketList.
     */
    val _ticketList = MutableLiveData<TicketListState>()

    private var refreshJob: Job? = null

    // A saved, non-empty token means the user has signed in.
    fun isUserLogin(): Boolean {
        return AppPreferences.getInstance(getApplication<Application>()).getToken().isNotEmpty()
    }

    fun getTicketList() {
         // Cancelling first stops an older, slower request from overwriting newer results.
         refreshJob?.cancel()
         refreshJob = null
         refreshJob = viewModelScope.launch {
            // Every item the flow emits replaces the state, so a flow that emits more than once
            // updates the screen more than once.
            ticketRepository.getTicketList().collect{
                when(it){
                    is TicketResult.Success -> setTicketListSuccess(it.tickets)
                    is TicketResult.Error -> setTicketListError(it.errorResult)
                }
            }
        }
    }

    val ticketList: LiveData<TicketListState>
        get() = _ticketList

    fun setTicketListError(errorResult: ErrorResult) {
        // An error state carries no tickets, so the fragment hides the send-message button and
        // leaves the adapter as it is.
        _ticketList.value = TicketListState(
            isLoading = false,
            error = TicketListErrorMessage(
                errorMessage = errorResult.errorMessage
            )
        )
    }

    fun setTicketListSuccess(tickets: List<TicketModel>?) {

        // A null list becomes the generic unexpected-error state; an empty list is still a
        // success, with isTicketOpen false.
        _ticketList.value = tickets?.let {
            TicketListState(
                tickets = tickets,
                isLoading = false,
                isTicketOpen = hasOpenTicket(it)
            )
        } ?: TicketListState(
            isLoading = false,
            error = TicketListErrorMessage(
                errorMessage = getApplication<Application>().getString(
                    R.string.error_un_expected
                )
            )
        )
    }


    private fun hasOpenTicket(items: List<TicketModel>): Boolean {
        // Returns at the first ticket whose status equals TicketStatus.OPEN.value; an empty list
        // gives false.
        for (item in items) if (item.status == TicketStatus.OPEN.value) return true
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any running collection so it cannot post to LiveData once the ViewModel is
        // cleared.
        refreshJob?.cancel()
    }

}
