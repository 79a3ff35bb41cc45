package token

import android.content.Context
import app.fcm.DownloadConfirmDialog
import app.prefs.AppPreferences
import app.remote.callback.DeviceRemovalCallback
import app.update.UserTokenRefresher
import listener.UpdateCheckListener

/**
 * Last step of the start-up check: replaces the user token once (general/replace-token) when the
 * user is logged in and the token has not been replaced yet. A 500 answer is retried while
 * retries lasts; then the device is removed (UserTokenRefresher).
 */
class UpdateHolder(
    val context: Context,
    val dialog: DownloadConfirmDialog,
    val removalCallback: DeviceRemovalCallback,
) {
    var retries = 2

    suspend fun proceed(listener: UpdateCheckListener) {
        val preferences = AppPreferences.getInstance(context)
        val token = preferences.token
        if (token.isNullOrEmpty() || preferences.sharedPreferences.getBoolean("is_userToken_update", false)) {
            listener.onComplete()
            return
        }
        UserTokenRefresher(this, listener).refresh()
    }
}
