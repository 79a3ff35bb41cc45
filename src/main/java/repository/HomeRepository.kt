package repository

import app.network.ResultBase
import com.prilavel.adsnew.model.BannerLogModel

/**
 * Data of the home page: the banners of a slider place and the banner click log.
 */
interface HomeRepository {
    suspend fun fetchBanner(bannerPlace: String): ResultBase

    suspend fun sendBannerLog(logModel: BannerLogModel): ResultBase
}
