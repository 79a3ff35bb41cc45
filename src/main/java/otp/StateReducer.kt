package otp

import app.otp.OtpScreenUiState

/**
 * Maps the previous screen state to the next one, chosen by caseIndex. From case 2 up, the input
 * must be an OtpScreenUiState.
 */
class StateReducer(private val caseIndex: Int) : (Any?) -> Any {

    override fun invoke(o1: Any?): Any {

        when (caseIndex) {

            0 -> {
                return Unit
            }

            1 -> {
                return OtpScreenUiState(isLoading = true)
            }

            // Starts a send: loading is set, and the message and result are cleared.
            2 -> {
                return (o1 as OtpScreenUiState).copy(
                    isLoading = true,
                    isInternetConnectionError = false,
                    isResendOtpCodeIsSuccessful = false,
                    message = null,
                    isSendOtpToServerIsSuccessful = null,
                )
            }

            // Cases 3 and 4 stop loading and record the send result as false or true.
            3 -> {
                return (o1 as OtpScreenUiState).copy(
                    isLoading = false,
                    isInternetConnectionError = false,
                    isResendOtpCodeIsSuccessful = false,
                    message = null,
                    isSendOtpToServerIsSuccessful = false,
                )
            }

            4 -> {
                return (o1 as OtpScreenUiState).copy(
                    isLoading = false,
                    isInternetConnectionError = false,
                    isResendOtpCodeIsSuccessful = false,
                    message = null,
                    isSendOtpToServerIsSuccessful = true,
                )
            }

            else -> {
                // Any other index keeps isLoading as it was.
                return (o1 as OtpScreenUiState).copy(
                    isInternetConnectionError = true,
                    isSendOtpToServerIsSuccessful = null,
                )
            }
        }
    }
}
