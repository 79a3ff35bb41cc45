package app.startup

import com.google.android.gms.internal.measurement.KindRepository
import com.prilavel.adsnew.remote.BannerApi

/**
 * Coroutine helper to call the banner fetch API.
 */
suspend fun fetchBanners(repository: KindRepository, bannerPlace: String): Any {
    // Banner calls use the "payment_retrofit_client" key rather than the general one.
    val adapter = com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client").buildService(BannerApi::class.java)
    return adapter.getBanners(bannerPlace)
}
