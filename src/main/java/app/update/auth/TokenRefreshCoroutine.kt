package app.update.auth

import startup.StartupTask
import com.prilavel.update.data.model.NewUserTokenResponse
import com.prilavel.update.data.remote.AuthenticationApi
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * authApiLazy must be a Lazy yielding an AuthenticationApi, otherwise a ClassCastException
 * follows.
 */
internal suspend fun refreshToken(tokenLazy: StartupTask): Response<NewUserTokenResponse> =
    suspendCoroutineUninterceptedOrReturn {
        (tokenLazy.authApiLazy as Lazy<AuthenticationApi>)
            .value
            .getNewUserToken(it)
    }
