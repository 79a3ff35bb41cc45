/*
 * Folds a server reply into the login screen state, keeping the previous phone number and country
 * code. responseType 0 reads the reply as an optional message. Any other value reads it as a
 * SendPhoneResponse and marks the send as successful.
 */
package app.login.viewmodel

import app.loginscreen.LoginScreenUiState
import com.prilavel.payment.login.data.model.SendPhoneResponse

/**
 * A null SendPhoneResponse or null hashOtp leaves serverHashCode as an empty string.
 */
internal class LoginResponseStateUpdater(
    private val purchaseCode: Int,
    private val responseType: Int,
    private val response: Any?
) : (LoginScreenUiState) -> LoginScreenUiState {
    override fun invoke(lastState: LoginScreenUiState): LoginScreenUiState =
        when (responseType) {
            // The type of response must match responseType. Branch 0 keeps the old hash code and
            // clears the send result, while the other branch replaces the hash.
            0 -> LoginScreenUiState(
                false, false, response as String?, null, purchaseCode,
                lastState.phoneNumber, lastState.countryCode, lastState.serverHashCode
            )

            else -> LoginScreenUiState(
                false, false, null, true, purchaseCode,
                lastState.phoneNumber, lastState.countryCode,
                (response as SendPhoneResponse?)?.hashOtp.orEmpty()
            )
        }
}
