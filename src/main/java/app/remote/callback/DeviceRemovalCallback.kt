/*
 * Handles replies to a device-removal API call and reports them through listeners, which must be
 * assigned before any reply arrives. Errors always reach listeners.onSuccess, with either the
 * server's 401 message or a fixed string resource. A "removeDevice" success with status "done"
 * clears the download registry. It then marks logout on a ProfileViewModel or completes an
 * UpdateCheckListener. Other statuses pass the server message to listeners.
 */
package app.remote.callback

import devices.DeviceRemover
import android.content.Context
import api.ApiResponseCallback
import app.content.DownloadRegistry
import app.ui.state.LogoutState
import com.prilavel.general.network.APIError
import com.prilavel.payment.pay.util.gift.PurchaseCheckListener
import com.prilavel.profile.ui.profile.ProfileViewModel
import com.prilavel.setting.model.RemoveDeviceResponse
import listener.UpdateCheckListener
import remote.ResultCallback

import com.prilavel.babonnaeim.R
class DeviceRemovalCallback(val context: Context) : ApiResponseCallback {

    lateinit var listeners: ResultCallback
    /**
     * Created on first access, with this object as its callback, so the client's replies come back
     * to onError and onSuccess.
     */
    val apiClient = lazy { DeviceRemover(this) }

    override fun onError(error: APIError?, data: String?, statusCode: Int, methodName: String?) {
        when (statusCode) {
            // A 401 with a null error sends nothing to listeners.
            401 -> error?.let {
                listeners.onSuccess(it.message)
            }

            else -> {
                // "..._internet_and_try_again" string resource
                val responseMessage = context.getString(R.string.device_removed_message)
                listeners.onSuccess(responseMessage)
            }
        }
    }

    override fun onSuccess(networkBaseModel: Any?, data: String?, statusCode: Int, methodName: String?) {
        if (methodName == "removeDevice") {
            val response = networkBaseModel as RemoveDeviceResponse

            // A null or empty message ends handling silently. No listener is called even when
            // status is "done".
            if (response.message == null ||
                response.message!!.equals("", ignoreCase = true)
            ) {
                return
            }

            if (response.status == "done") {
                if (response.message != null &&
                    response.message != ""
                ) {
                    // The user token and stored downloads are reset before the UI is told about
                    // the logout.
                    val downloadRegistry = DownloadRegistry.getInstance(context)
                    downloadRegistry.resetUserToken()
                    downloadRegistry.clearAll()
                    val responseMessage: String = response.message
                    // listeners must be a PurchaseCheckListener. Type 0 expects a ProfileViewModel
                    // target, and any other type an UpdateCheckListener; a wrong type throws
                    // ClassCastException.
                    val listener = listeners as PurchaseCheckListener
                    when (listener.type) {
                        0 -> {
                            val model = listener.target as ProfileViewModel
                            // A fresh LogoutState carries the server message, and the login state
                            // drops to false.
                            model._logoutUiState.value = LogoutState().apply {
                                isLogoutSuccessful = true
                                message = responseMessage
                            }
                            model._loginUiState.value = false
                        }

                        else -> (listener.target as UpdateCheckListener).onComplete()
                    }
                }
            } else {
                // Any status other than "done", such as "failed", forwards the message through
                // onSuccess, not onError.
                listeners.onSuccess(response.message)
            }
        }
    }
}
