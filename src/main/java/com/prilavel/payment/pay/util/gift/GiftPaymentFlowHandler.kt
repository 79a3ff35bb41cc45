/*
 * Carries an in-app purchase through its later steps for either a GiftPayment or a
 * SubscriptionPayment, with mode choosing which one. It does this by reacting to product-info,
 * finish-payment and consume callbacks. A product-info entry whose code matches the purchase
 * supplies the payload and leads to callSuccessfulFinishPayment. A finish response with the
 * confirm status then leads to consumePurchase, and consume success or failure leads to
 * callConsumePayment with a matching flag. The same purchase object is shared by every step, and
 * on failure each step closes the progress bar, records the failed step on the payment and shows
 * an error through its listener.
 */
package com.prilavel.payment.pay.util.gift

import androidx.lifecycle.LifecycleObserver
import api.ApiResponseCallback
import app.payment.flow.SubscriptionRepository
import app.prefs.AppPreferences
import billing.Purchase
import com.google.android.gms.internal.measurement.KindRepository
import com.prilavel.general.network.APIError
import com.prilavel.payment.consumeproduct.data.model.ProductsInfoResponse
import com.prilavel.payment.pay.data.model.FinishPaymentResponse
import com.prilavel.payment.pay.ui.gift.GiftPaymentViews
import com.prilavel.payment.pay.util.market.subscription.PaymentConfirmStatus
import com.prilavel.payment.pay.util.market.subscription.PaymentStep
import com.prilavel.payment.pay.util.market.subscription.SubscriptionPayment
import consume.ConsumeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment2.ProductsInfoListener
import views.NotificationContent

// Mode 0 works on a GiftPayment, any other mode on a SubscriptionPayment.
class GiftPaymentFlowHandler(
    val mode: Int,
    val observer: LifecycleObserver,
    val purchase: Purchase
) : ProductsInfoListener, ApiResponseCallback, ConsumeListener {
    /**
     * The observer is cast according to mode, so a mode that doesn't match the observer's real
     * type throws ClassCastException, and data must be a non-null FinishPaymentResponse or its
     * cast throws too.
     */
    override fun onSuccess(data: Any?, message: String?, status: Int, tag: String?) {
        when (mode) {
            0 -> {
                val finishPaymentResponse = data as FinishPaymentResponse
                val payment = observer as GiftPayment
                // Only the confirm status goes on to consuming the purchase; any other status
                // passes the whole response to manageErrorWithMessage.
                if (finishPaymentResponse.status == PaymentConfirmStatus.CONFIRM.value) {
                    payment.consumePurchase(purchase)
                } else {
                    payment.manageErrorWithMessage(finishPaymentResponse)
                }
                payment.closeProgressBar()
            }
            else -> {
                val finishPaymentResponse = data as FinishPaymentResponse
                val payment = observer as SubscriptionPayment
                if (finishPaymentResponse.status == PaymentConfirmStatus.CONFIRM.value) {
                    payment.consumePurchase(purchase)
                } else {
                    payment.manageErrorWithMessage(finishPaymentResponse)
                }
                // This sync runs in a new IO scope that is not awaited, so closeProgressBar below
                // runs before it ends, and the repository field is replaced from a background
                // thread each time a finish response arrives.
                CoroutineScope(Dispatchers.IO).launch {
                    // set subscription repository
                    val appPreferences = AppPreferences.getInstance(payment.activity)
                    payment.subscriptionInfoRepositoryImpl = SubscriptionRepository(appPreferences)

                    payment.subscriptionInfoRepositoryImpl.syncSubscription()
                }
                payment.closeProgressBar()
            }
        }
    }

    /**
     * Records FINISH_PAYMENT as the failed step before the error is shown with the callback's
     * status; error and message are not used.
     */
    override fun onError(error: APIError?, message: String?, status: Int, tag: String?) {
        when (mode) {
            0 -> {
                val payment = observer as GiftPayment
                payment.closeProgressBar()
                payment.activationProcessFailed = ActivationStep.FINISH_PAYMENT
                (payment.listener as GiftPaymentViews).showPaymentError(status)
            }
            else -> {
                val payment = observer as SubscriptionPayment
                payment.closeProgressBar()
                payment.activationProcessFailed = PaymentStep.FINISH_PAYMENT
                (payment.listener as NotificationContent).showPaymentError(status)
            }
        }
    }

    /**
     * On consume success the flag is set first, then the returned product id is saved through the
     * AppPreferences held by the KindRepository instance, and only after that does
     * callConsumePayment report success with true.
     */
    override fun onSuccess(proId: String?) {
        when (mode) {
            0 -> {
                val payment = observer as GiftPayment
                payment.isConsumeSuccessful = true
                val preferencesHolder = KindRepository(payment.activity, 27)
                preferencesHolder.loadLicence()
                (preferencesHolder.b as AppPreferences).run {
                    saveIsMasraf(true)
                    saveProId(proId)
                }
                payment.callConsumePayment(purchase, true)
            }
            else -> {
                val payment = observer as SubscriptionPayment
                payment.isConsumeSuccessful = true
                val preferencesHolder = KindRepository(payment.activity, 27)
                preferencesHolder.loadLicence()
                (preferencesHolder.b as AppPreferences).run {
                    saveIsMasraf(true)
                    saveProId(proId)
                }
                payment.callConsumePayment(purchase, true)
            }
        }
    }

    /**
     * On consume failure nothing is saved to preferences, but callConsumePayment is still called
     * with false, so that call happens for both outcomes.
     */
    override fun onFailure() {
        when (mode) {
            0 -> {
                val payment = observer as GiftPayment
                payment.isConsumeSuccessful = false
                payment.callConsumePayment(purchase, false)
            }
            else -> {
                val payment = observer as SubscriptionPayment
                payment.isConsumeSuccessful = false
                payment.callConsumePayment(purchase, false)
            }
        }
    }

    override fun onProductsInfo(productsInfoList: List<*>) {
        // Entries of any other type are dropped, so a list with no ProductsInfoResponse acts like
        // an empty one and ends in the catch branch.
        val productsInfList = productsInfoList.filterIsInstance<ProductsInfoResponse>()
        when (mode) {
            0 -> try {
                // first throws NoSuchElementException when no entry has the purchase's product
                // code, including on an empty list, and the catch below turns that into an
                // INVENTORY_MARKET failure.
                val productsInfo = productsInfList.first {
                    it.productCode == purchase.productCode
                }
                // A null purchaseInfo leaves the payload null without failing, and the finish call
                // still goes ahead.
                purchase.payload = productsInfo.purchaseInfo?.payload
                (observer as GiftPayment).callSuccessfulFinishPayment(purchase)
            } catch (e: NoSuchElementException) {
                val payment = observer as GiftPayment
                payment.closeProgressBar()

                // set activation failed of inventory market
                payment.activationProcessFailed = ActivationStep.INVENTORY_MARKET
                (payment.listener as GiftPaymentViews).showPaymentError(-1000)
            }
            else -> try {
                // Same lookup as the gift branch, but a missing product is recorded as a
                // PaymentStep and shown through NotificationContent.
                val productsInfo = productsInfList.first {
                    it.productCode == purchase.productCode
                }
                purchase.payload = productsInfo.purchaseInfo?.payload
                (observer as SubscriptionPayment).callSuccessfulFinishPayment(purchase)
            } catch (e: NoSuchElementException) {
                val payment = observer as SubscriptionPayment
                payment.closeProgressBar()

                // set activation failed of inventory market
                payment.activationProcessFailed = PaymentStep.INVENTORY_MARKET
                (payment.listener as NotificationContent).showPaymentError(-1000)
            }
        }
    }
}
