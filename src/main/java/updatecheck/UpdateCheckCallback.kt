package updatecheck

import android.content.Context
import app.prefs.AppPreferences
import app.remote.callback.DeviceRemovalCallback
import app.session.SessionTracker
import app.update.UserTokenRefresher
import f5.NetworkUtils
import listener.UpdateCheckListener
import startup.StartupTask

/**
 * Last step of the start-up update check: a signed-in user who is online gets a fresh user token
 * (retried on server errors, see UserTokenRefresher); everyone else goes on at once.
 */
class UpdateCheckCallback(
    val context: Context,
    val tracker: SessionTracker,
    val dialog: StartupTask,
    val removalCallback: DeviceRemovalCallback,
) {
    var retries = 2

    suspend fun proceed(listener: UpdateCheckListener) {
        if (NetworkUtils.isConnected(context) && AppPreferences.getInstance(context).token != "") {
            UserTokenRefresher(this, listener).refresh()
        } else {
            listener.onComplete()
        }
    }
}
