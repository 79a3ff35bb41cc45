/*
 * Turns a numeric error kind into a replacement login screen state that is not loading, has no
 * offline flag, shows a localized error message and carries the purchase code as the status. The
 * send result, phone number, country code and hash are all cleared.
 */
package app.login.viewmodel

import android.app.Application
import app.loginscreen.LoginScreenUiState
import com.prilavel.payment.login.ui.login.LoginViewModel

import com.prilavel.babonnaeim.R
/**
 * The view model is used only to reach the Application for string lookup.
 */
internal class LoginErrorStateUpdater(
    private val viewModel: LoginViewModel,
    private val purchaseCode: Int,
    private val errorType: Int
) : (LoginScreenUiState) -> LoginScreenUiState {
    /**
     * Builds a fresh state instead of copying lastState, so all fields except message and
     * serverStatusCode revert to defaults.
     */
    override fun invoke(lastState: LoginScreenUiState): LoginScreenUiState =
        when (errorType) {
            // Type 0 shows the bad-request text, while 1 and 2 pick the two timeout strings. Every
            // other value, negative ones included, falls to the unexpected-error text.
            0 -> LoginScreenUiState(false, false, viewModel.getApplication<Application>().getString(R.string.error_bad_request), null, purchaseCode, "", "", "")

            1 -> LoginScreenUiState(false, false, viewModel.getApplication<Application>().getString(R.string.error_timeout_http), null, purchaseCode, "", "", "")

            2 -> LoginScreenUiState(false, false, viewModel.getApplication<Application>().getString(R.string.error_timeout), null, purchaseCode, "", "", "")

            else -> LoginScreenUiState(false, false, viewModel.getApplication<Application>().getString(R.string.error_un_expected), null, purchaseCode, "", "", "")
        }
}
