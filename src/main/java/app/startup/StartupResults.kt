package app.startup

import app.network.NetworkCallMapper
import app.network.ResultBase
import com.google.android.gms.internal.measurement.c0_2
import com.prilavel.adsnew.model.BannerLogModel
import retrofit2.Response

/**
 * The home repository's calls (c0_2) as results: each request goes through NetworkCallMapper.
 */
suspend fun bannerResult(repository: c0_2, bannerPlace: String): ResultBase =
    NetworkCallMapper.call { fetchBanners(repository, bannerPlace) as Response<*> }

suspend fun bannerLogResult(repository: c0_2, logModel: BannerLogModel): ResultBase =
    NetworkCallMapper.call { sendBannerLog(repository, logModel) as Response<*> }

suspend fun initialConfigResult(): ResultBase =
    NetworkCallMapper.call { fetchInitialAppConfig() as Response<*> }
