package app.startup

import app.network.ResultBase

/**
 * Start-up data of the home screen: the initial app configuration from the server.
 */
interface StartupRepository {
    suspend fun getInitialAppConfig(): ResultBase
}
