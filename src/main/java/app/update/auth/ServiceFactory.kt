/*
 * Creates services on demand by kind. Kind 0 builds an AuthenticationApi from the client
 * registered as payment_retrofit_client, and any other kind returns a new RegistrationStore.
 */
package app.update.auth

import app.push.RegistrationStore
import com.bumptech.glide.ApiClientRegistry
import com.prilavel.update.data.remote.AuthenticationApi

internal class ServiceFactory(
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> ApiClientRegistry
                .client("payment_retrofit_client")
                .buildService(AuthenticationApi::class.java)

            else -> RegistrationStore()
        }

    /**
     * clientFactory constructs a fresh RegistrationStore on every invoke, so callers must keep the
     * instance they want to share.
     */
    companion object {
        val authApiFactory = ServiceFactory(0)
        val clientFactory = ServiceFactory(1)
    }
}
