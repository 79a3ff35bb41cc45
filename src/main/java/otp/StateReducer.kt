/*
 * Maps a case index to a fixed screen-state transition; companion instances cover indexes 1 to 5.
 */
package otp

import app.otp.OtpScreenUiState

class StateReducer(private val caseIndex: Int) : (Any?) -> Any {

    override fun invoke(state: Any?): Any {

        when (caseIndex) {

            // Case 0 returns Unit instead of a state and has no named instance.
            0 -> {
                return Unit
            }

            1 -> {
                return OtpScreenUiState(true, 0)
            }

            // Cases 2 to 4 clear the message; case 2 starts loading, while 3 and 4 differ only in
            // the fifth field.
            2 -> {
                return (state as OtpScreenUiState).let { it.copy(true, false, false, null, null, it.serverStatusCode) }
            }

            3 -> {
                return (state as OtpScreenUiState).let { it.copy(false, false, false, null, false, it.serverStatusCode) }
            }

            4 -> {
                return (state as OtpScreenUiState).let { it.copy(false, false, false, null, true, it.serverStatusCode) }
            }

            else -> {
                // Any other index sets only the second flag true and clears the fifth field.
                return (state as OtpScreenUiState).let {
                    it.copy(it.isLoading, true, it.isResendOtpCodeIsSuccessful, it.message, null, it.serverStatusCode)
                }
            }
        }
    }

    companion object {
        @JvmField val RESEND_LOADING = StateReducer(1)
        @JvmField val SENDING_OTP = StateReducer(2)
        @JvmField val OTP_ERROR = StateReducer(3)
        @JvmField val OTP_SUCCESS = StateReducer(4)
        @JvmField val INTERNET_ERROR = StateReducer(5)
    }
}
