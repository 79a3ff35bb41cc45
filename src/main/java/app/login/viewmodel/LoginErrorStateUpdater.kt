package app.login.viewmodel

import app.loginscreen.LoginScreenUiState
import com.prilavel.payment.login.ui.login.LoginViewModel

/**
 * Unknown error types fall through to the else message.
 */
internal class LoginErrorStateUpdater(
    private val viewModel: LoginViewModel,
    private val purchaseCode: Int,
    private val errorType: Int
) : (LoginScreenUiState) -> LoginScreenUiState {
    /**
     * Builds a fresh state instead of copying lastState, so all fields except dialogMessage and
     * purchaseCode revert to defaults.
     */
    override fun invoke(lastState: LoginScreenUiState): LoginScreenUiState =
        when (errorType) {
            0 -> LoginScreenUiState(
                dialogMessage = viewModel.getString(2131886734),
                purchaseCode = purchaseCode
            )

            1 -> LoginScreenUiState(
                dialogMessage = viewModel.getString(2131886748),
                purchaseCode = purchaseCode
            )

            2 -> LoginScreenUiState(
                dialogMessage = viewModel.getString(2131887417),
                purchaseCode = purchaseCode
            )

            else -> LoginScreenUiState(
                dialogMessage = viewModel.getString(2131886749),
                purchaseCode = purchaseCode
            )
        }
}
