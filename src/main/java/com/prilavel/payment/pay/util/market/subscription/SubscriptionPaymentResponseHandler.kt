/*
 * Handles API responses for a SubscriptionPayment, with mode passed in directly: 0 for the consume
 * call result and any other value for the confirm-payment result. In both modes confirmPayment
 * gates what a success or an error does.
 */
package com.prilavel.payment.pay.util.market.subscription

import api.ApiResponseCallback
import com.prilavel.general.network.APIError
import com.prilavel.payment.pay.data.model.ConfirmPaymentResponse
import com.prilavel.payment.pay.data.model.FinishPaymentResponse
import views.NotificationContent

// Mode 0 handles the consume payment call, any other mode the confirm payment call.
class SubscriptionPaymentResponseHandler(
    val confirmPayment: Boolean,
    val payment: SubscriptionPayment,
    val mode: Int,
) : ApiResponseCallback {
    override fun onSuccess(data: Any?, message: String?, status: Int, tag: String?) {
        when (mode) {
            // When confirmPayment is false, a success is still turned into a CONSUME failure and
            // shown with a fixed status instead of the callback's own status.
            0 -> if (confirmPayment) {
                val response = data as ConfirmPaymentResponse?
                payment.manageResponseConfirmPayment(response, status)
            } else {
                payment.closeProgressBar()
                payment.activationProcessFailed = PaymentStep.CONSUME
                (payment.listener as NotificationContent).showPaymentError(400)
            }
            else -> if (confirmPayment) {
                val response = data as FinishPaymentResponse
                payment.closeProgressBar()
                // A response with any other tag only closes the progress bar.
                if ("confirmPayment" == tag) {
                    payment.manageErrorWithMessage(response)
                }
            }
        }
    }

    override fun onError(error: APIError?, message: String?, status: Int, tag: String?) {
        when (mode) {
            // Unlike the other mode, this branch does not close the progress bar and ignores
            // confirmPayment.
            0 -> {
                payment.activationProcessFailed = PaymentStep.CONSUME_PAYMENT
                (payment.listener as NotificationContent).showPaymentError(status)
            }
            else -> if (confirmPayment) {
                payment.manageError(error)
                payment.closeProgressBar()
            }
        }
    }
}
