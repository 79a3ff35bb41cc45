/*
 * Three suspend wrappers. In each one, the lambda given to NetworkCallMapper.call makes one
 * request and casts its answer to a Retrofit Response, which the mapper turns into a ResultBase.
 */
package app.startup

import app.network.NetworkCallMapper
import app.network.ResultBase
import com.google.android.gms.internal.measurement.KindRepository
import com.prilavel.adsnew.model.BannerLogModel
import retrofit2.Response

/**
 * The home repository's calls (KindRepository) as results: each request goes through NetworkCallMapper.
 */
suspend fun bannerResult(repository: KindRepository, bannerPlace: String): ResultBase =
    NetworkCallMapper.call { fetchBanners(repository, bannerPlace) as Response<*> }

suspend fun bannerLogResult(repository: KindRepository, logModel: BannerLogModel): ResultBase =
    NetworkCallMapper.call { sendBannerLog(repository, logModel) as Response<*> }

/**
 * Takes no repository, unlike the other two.
 */
suspend fun initialConfigResult(): ResultBase =
    NetworkCallMapper.call { fetchInitialAppConfig() as Response<*> }
