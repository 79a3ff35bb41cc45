/*
 * Builds a BannerApi service from the payment_retrofit_client registry entry and returns whatever
 * sendBannerLog yields for the given log model.
 */
package app.startup

import com.google.android.gms.internal.measurement.KindRepository
import com.prilavel.adsnew.model.BannerLogModel
import com.prilavel.adsnew.remote.BannerApi

/**
 * Coroutine helper to call the banner logging API.
 */
suspend fun sendBannerLog(repository: KindRepository, logModel: BannerLogModel): Any {
    val adapter = com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client").buildService(BannerApi::class.java)
    return adapter.sendBannerLog(logModel)
}
