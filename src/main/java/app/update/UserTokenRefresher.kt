/*
 * Refreshes the user token through the holder's dialog and acts on the result. On success, it
 * saves the new token and a flag, stores registration data when present, and loads a licence. A
 * 500 error retries through `holder.proceed` while retries remain, then requests device removal.
 * Any other error finishes at once.
 */
package app.update

import app.holder.DynamicHolder
import app.model.ShareItem
import app.network.ErrorResult
import app.network.ResultBase
import app.network.SuccessResult
import app.prefs.AppPreferences
import app.remote.callback.DeviceRemovalCallback
import app.session.SessionTracker
import com.google.android.gms.internal.measurement.KindRepository
import com.prilavel.payment.pay.util.gift.PurchaseCheckListener
import com.prilavel.update.data.model.NewUserTokenResponse
import listener.UpdateCheckListener
import updatecheck.UpdateCheckCallback

class UserTokenRefresher(
    private val holder: UpdateCheckCallback,
    private val onFinished: UpdateCheckListener,
) {
    suspend fun refresh() {
        val dialog = holder.dialog
        val resultBase: ResultBase = dialog.refreshUserToken()
        when (resultBase) {
            is SuccessResult -> {
                val resultData = resultBase.data as NewUserTokenResponse?
                resultData?.let {
                    // `newRToken` is asserted non-null, so a response without it throws.
                    val newToken = it.newRToken!!
                    dialog.appPreferences.value.saveToken(newToken)
                    val editor = dialog.appPreferences.value.sharedPreferences.edit()
                    editor.putBoolean("is_userToken_update", true)
                    editor.apply()
                    // Registration is written only when both `equation` and `pass` are present. An
                    // existing entry for that pair is updated; otherwise a new one is saved,
                    // either way with the current device id.
                    if (it.equation != null && it.pass != null) {
                        val equation = it.equation!!
                        val pass = it.pass!!
                        val deviceId = DynamicHolder(15).getDeviceId(holder.context)
                        if (dialog.registrationStore.value.hasRegistration(pass, equation)) {
                            dialog.registrationStore.value.updateRegistration(
                                deviceId, pass, equation
                            )
                        } else {
                            dialog.registrationStore.value.saveRegistration(
                                deviceId, pass, equation
                            )
                        }
                        KindRepository(
                            holder.context, 27
                        ).loadLicence()
                    }
                    onFinished.onComplete()
                }
                // Runs on every success, whether or not the response carried data.
                dialog.appPreferences.value.saveLastProfileSubscriptionUpdateTime(0)
                SessionTracker.getInstance().submit(
                    ShareItem("subscription", "update")
                )
            }
            is ErrorResult -> {
                val responseCode = resultBase.code
                if (responseCode == 500) {
                    // Post-decrement: with `retries` at 1 the refresh is retried and `retries`
                    // drops to 0; the next 500 goes to device removal.
                    if (holder.retries-- > 0) {
                        holder.proceed(onFinished)
                    } else {
                        val removalCallback = holder.removalCallback
                        // A purchase listener wrapping `onFinished` is set on the removal callback
                        // before the removal request is sent with the stored token.
                        val paymentListener = PurchaseCheckListener(1, onFinished)
                        (removalCallback as DeviceRemovalCallback).listeners = paymentListener
                        removalCallback.apiClient.value.removeDevice(
                            AppPreferences.getInstance(
                                removalCallback.context
                            ).token
                        )
                    }
                } else {
                    // Any error code other than 500 ends the flow without a retry.
                    onFinished.onComplete()
                }
            }
        }
    }
}
