/*
 * Declares two HTTP calls for Retrofit: fetching banners filtered by a location query, and posting
 * a banner log body.
 */
package com.prilavel.adsnew.remote;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.prilavel.adsnew.model.BannerLogModel;
import com.prilavel.adsnew.model.BannerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BannerApi {

    /**
     * The Continuation parameter and the Object return are how a Kotlin suspend function looks
     * from Java, and wrapping results in Response leaves HTTP status checks to the callers.
     */
    @GET("banner")
    Object getBanners(@Query("location") String location, Continuation<? super Response<List<BannerModel>>> continuation);

    @POST("banner/log")
    Object sendBannerLog(@Body BannerLogModel bannerLog, Continuation<? super Response<Unit>> continuation);
}
