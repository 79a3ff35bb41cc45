/*
 * Applies a login action or validation outcome to the current screen state. Action 0 reloads the
 * stored mobile number and country code from the view model's preferences and keeps every other
 * field. The other codes go through the private with helper, which stops loading, clears the send
 * result and sets an error message chosen by code.
 */
package app.login.viewmodel

import android.app.Application
import app.loginscreen.LoginScreenUiState
import com.prilavel.payment.login.ui.login.LoginViewModel

import com.prilavel.babonnaeim.R
internal class LoginStateUpdater(
    private val viewModel: LoginViewModel,
    private val actionType: Int
) : (LoginScreenUiState) -> LoginScreenUiState {
    override fun invoke(lastState: LoginScreenUiState): LoginScreenUiState =
        when (actionType) {
            0 -> {
                // Stored preference values replace whatever phone number and country code the
                // state held.
                val phoneNumber = viewModel.preferences.mobile
                val countryCodeTelephone = viewModel.preferences.countryCode
                // The positional arguments follow the same order as in the with helper: loading,
                // offline flag, message, send result, status, phone, country code and hash.
                LoginScreenUiState(
                    lastState.isLoading, lastState.isInternetErrorConnection, lastState.message,
                    lastState.isSendPhoneToServerIsSuccessful, lastState.serverStatusCode,
                    phoneNumber, countryCodeTelephone, lastState.serverHashCode
                )
            }

            // Code 1 is the offline case; codes 1 to 5 and else all clear the send result.
            1 -> lastState.with(false, true, viewModel.getApplication<Application>().getString(R.string.error_no_internet))

            // The offline flag is reset here, so a previous no-internet state is replaced by the
            // country-code error.
            2 -> lastState.with(false, false, viewModel.getApplication<Application>().getString(R.string.error_country_code))

            // Codes 3 and 4 show the same mobile-number message, so the screen cannot tell them
            // apart.
            3 -> lastState.with(false, false, viewModel.getApplication<Application>().getString(R.string.error_iran_mobile_number))

            // Codes 5 and above, and negative codes, fall through to the too-short message below.
            4 -> lastState.with(false, false, viewModel.getApplication<Application>().getString(R.string.error_iran_mobile_number))

            else -> lastState.with(false, false, viewModel.getApplication<Application>().getString(R.string.error_phone_number_too_short))
        }
}

/** Keeps the phone number, country code, status and hash; sets loading, offline flag and message. */
private fun LoginScreenUiState.with(isLoading: Boolean, isInternetError: Boolean, message: String?) =
    LoginScreenUiState(isLoading, isInternetError, message, null, serverStatusCode, phoneNumber, countryCode, serverHashCode)
