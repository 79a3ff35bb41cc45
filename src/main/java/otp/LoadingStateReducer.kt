/*
 * Stops loading, marks the resend successful, clears the message and stores the given status code.
 */
package otp

import app.otp.OtpScreenUiState

class LoadingStateReducer(private val value: Int) : (Any?) -> Any {

    override fun invoke(state: Any?): Any {
        val lastState = state as OtpScreenUiState
        return lastState.copy(false, false, true, null, null, value)
    }
}
