package app.startup

import com.prilavel.home.data.dataSource.remote.HomeApiInterface

/**
 * Coroutine helper to call the initial app configuration API.
 */
suspend fun fetchInitialAppConfig(): Any {
    // Unlike the banner and payment calls, this uses "GENERAL_RETROFIT_CLIENT".
    val adapter = com.bumptech.glide.f_2.n("GENERAL_RETROFIT_CLIENT").h(HomeApiInterface::class.java)
    return adapter.getInitialAppConfig()
}
