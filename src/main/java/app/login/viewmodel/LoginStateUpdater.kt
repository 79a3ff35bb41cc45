package app.login.viewmodel

import app.loginscreen.LoginScreenUiState
import com.prilavel.payment.login.ui.login.LoginViewModel

/**
 * Maps an action code to a state derived from the previous one; unknown codes fall through to
 * else.
 */
internal class LoginStateUpdater(
    private val viewModel: LoginViewModel,
    private val actionType: Int
) : (LoginScreenUiState) -> LoginScreenUiState {
    override fun invoke(lastState: LoginScreenUiState): LoginScreenUiState =
        when (actionType) {
            0 -> {
                val phoneNumber = viewModel.preferences.mobileNumber
                val countryCodeTelephone = viewModel.preferences.countryCode
                lastState.copy(
                    numberPhone = phoneNumber,
                    countryCodeTelephone = countryCodeTelephone
                )
            }

            // Only code 1 keeps the progress dialog up; codes 1 to 4 and else all clear the
            // internet-connection flag.
            1 -> lastState.copy(
                dialogProgress = true,
                dialogMessage = viewModel.getString(2131886744),
                dialogMessageInternetConnection = null
            )

            2 -> lastState.copy(
                dialogProgress = false,
                dialogMessage = viewModel.getString(2131886739),
                dialogMessageInternetConnection = null
            )

            3 -> lastState.copy(
                dialogProgress = false,
                dialogMessage = viewModel.getString(2131886735),
                dialogMessageInternetConnection = null
            )

            // Code 4 shows the same message as code 3.
            4 -> lastState.copy(
                dialogProgress = false,
                dialogMessage = viewModel.getString(2131886735),
                dialogMessageInternetConnection = null
            )

            else -> lastState.copy(
                dialogProgress = false,
                dialogMessage = viewModel.getString(2131886733),
                dialogMessageInternetConnection = null
            )
        }
}
