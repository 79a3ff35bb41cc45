/*
 * Passes a stored response to the OtpViewModel handler that matches the action string, as a
 * suspend block.
 */
package otp

import com.prilavel.payment.login.data.model.CheckVerifyResponse
import com.prilavel.payment.login.data.model.SendPhoneResponse
import com.prilavel.payment.login.ui.otp.OtpViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a server response to the view model according to the request that produced it.
 */
class OtpVerificationCoroutine(
    private val action: String,
    private val viewModel: OtpViewModel,
    private val data: Any?,
    private val attemptCount: Int,
    private val phoneNumber: String,
    private val otpCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any action other than these two does nothing; the send response may be null and goes
        // along with the attempt count.
        if (action == "sendPhone")
            viewModel.manageSendOtpCodeToThePhone(data as SendPhoneResponse?, attemptCount)
        else if (action == "verifyCode")
            // The verify response is cast to a non-null type, so null data throws here.
            viewModel.handleVerifyOtpCodeSuccess(data as CheckVerifyResponse, phoneNumber, otpCode)
    }
}
