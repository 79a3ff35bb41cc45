package startup

import android.content.Context
import app.network.NetworkCallMapper
import app.network.ResultBase
import app.prefs.AppPreferences
import app.push.RegistrationStore
import app.update.auth.ServiceFactory
import app.update.auth.refreshToken

/**
 * The start-up token service: asks the server for a new user token and holds, lazily, what the
 * refresh needs (the authentication API, the device registrations, the preferences).
 */
class StartupTask(val context: Context, val kind: Int) {
    val authApiLazy: Lazy<Any> = lazy(ServiceFactory.authApiFactory)
    val registrationStore: Lazy<RegistrationStore> = lazy { ServiceFactory.clientFactory() as RegistrationStore }
    val appPreferences: Lazy<AppPreferences> = lazy { AppPreferences.getInstance(context) }

    suspend fun refreshUserToken(): ResultBase = NetworkCallMapper.call { refreshToken(this) }
}
