/*
 * Resolves the startup task's lazily held AuthenticationApi and requests a new user token from it.
 */
package app.update.auth

import startup.StartupTask
import com.prilavel.update.data.remote.AuthenticationApi

internal suspend fun refreshToken(tokenLazy: StartupTask) =
    (tokenLazy.authApiLazy as Lazy<AuthenticationApi>)
        .value
        .getNewUserToken()
