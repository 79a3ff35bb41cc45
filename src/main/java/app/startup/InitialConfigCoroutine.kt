package app.startup

import com.prilavel.home.data.dataSource.remote.HomeApiInterface

/**
 * Coroutine helper to call the initial app configuration API.
 */
suspend fun fetchInitialAppConfig(): Any {
    // Unlike the banner and payment calls, this uses "GENERAL_RETROFIT_CLIENT".
    val adapter = com.bumptech.glide.ApiClientRegistry.client("GENERAL_RETROFIT_CLIENT").buildService(HomeApiInterface::class.java)
    return adapter.getInitialAppConfig()
}
