/*
 * Handles API responses for a GiftPayment, and the constructor that is called sets mode. Arguments
 * given in (payment, confirmPayment) order give mode 1, for the confirm-payment result, while
 * (confirmPayment, payment) order gives mode 0, for the consume call result. In both modes
 * confirmPayment decides whether a response is acted on.
 */
package com.prilavel.payment.pay.util.gift

import api.ApiResponseCallback
import com.prilavel.general.network.APIError
import com.prilavel.payment.pay.data.model.FinishPaymentResponse
import com.prilavel.payment.pay.data.model.gift.ConfirmGiftMarketResponse
import com.prilavel.payment.pay.ui.gift.GiftPaymentViews

// Mode 0 handles the consume payment call, any other mode the confirm payment call.
class GiftPaymentResponseHandler : ApiResponseCallback {
    val mode: Int
    val payment: GiftPayment
    val confirmPayment: Boolean

    constructor(payment: GiftPayment, confirmPayment: Boolean) {
        mode = 1
        this.payment = payment
        this.confirmPayment = confirmPayment
    }

    override fun onSuccess(data: Any?, message: String?, status: Int, tag: String?) {
        when (mode) {
            // In mode 0 a response with any other tag is ignored; with this tag, a success is
            // processed only when confirmPayment is true and is otherwise recorded as a CONSUME
            // failure.
            0 -> if ("CONSUME_GIFT_MARKER_FRAGMENT" == tag) {
                if (confirmPayment) {
                    val response = data as ConfirmGiftMarketResponse?
                    payment.manageResponseConfirmPayment(response, status)
                } else {
                    payment.closeProgressBar()
                    payment.activationProcessFailed = ActivationStep.CONSUME
                    (payment.listener as GiftPaymentViews).showPaymentError(status)
                }
            }
            else -> {
                // The progress bar closes whatever the tag is, but the error message is shown only
                // for the confirmPayment tag.
                val response = data as FinishPaymentResponse
                payment.closeProgressBar()
                if ("confirmPayment" == tag) {
                    payment.manageErrorWithMessage(response)
                }
            }
        }
    }

    override fun onError(error: APIError?, message: String?, status: Int, tag: String?) {
        when (mode) {
            0 -> {
                payment.activationProcessFailed = ActivationStep.CONSUME_PAYMENT
                (payment.listener as GiftPaymentViews).showPaymentError(status)
            }
            else -> if (confirmPayment) {
                payment.manageError(error)
                payment.closeProgressBar()
            }
        }
    }

    constructor(confirmPayment: Boolean, payment: GiftPayment) {
        mode = 0
        this.confirmPayment = confirmPayment
        this.payment = payment
    }
}
