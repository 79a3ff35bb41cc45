/*
 * Builds an error state whose message text comes from the view model's Application string
 * resources.
 */
package otp

import android.app.Application
import app.otp.OtpScreenUiState
import com.prilavel.payment.login.ui.otp.OtpViewModel

import com.prilavel.babonnaeim.R
/**
 * Puts an error message into the screen state; kind 0 marks a server error, any other kind an invalid code.
 */
class OtpMessageStateReducer(
    private val viewModel: OtpViewModel,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(state: Any?): Any {

        when (kind) {
            0 -> {
                // Kind 0 keeps the current loading flag and sets the second flag true.
                val message = viewModel.getApplication<Application>().getString(R.string.error_no_internet)
                val lastState = state as OtpScreenUiState
                return lastState.copy(lastState.isLoading, true, false, message, null, lastState.serverStatusCode)
            }

            else -> {
                // Any other kind stops loading and sets the second and third flags false.
                val message = viewModel.getApplication<Application>().getString(R.string.error_wrong_otp_code)
                val lastState = state as OtpScreenUiState
                // Both branches clear the fifth field and keep the existing status code.
                return lastState.copy(false, false, false, message, null, lastState.serverStatusCode)
            }
        }
    }
}
