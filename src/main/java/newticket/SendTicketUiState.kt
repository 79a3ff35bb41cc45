package newticket

/**
 * State of sending a new ticket: loading, then success (with the new ticket's id), a connection
 * error, or a server error message.
 */
data class SendTicketUiState(
    val isLoading: Boolean = false,
    val isConnectionError: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String? = null,
    val ticketId: Int = 0
)
