package com.prilavel.adsnew.remote;

import annotations.Body;
import annotations.GET;
import annotations.POST;
import annotations.Query;

import com.prilavel.adsnew.model.BannerLogModel;
import com.prilavel.adsnew.model.BannerModel;

import java.util.List;

import app.network.retrofit.ApiResponse;
import coroutines.Continuation;
import lazy.Unit;

/**
 * Endpoints take a Continuation and return Object, so the ApiResponse reaches the caller through
 * the continuation, not the return value.
 */
public interface BannerApi {

    @GET("banner")
    Object getBanners(@Query("location") String location, Continuation<? super ApiResponse<List<BannerModel>>> continuation);

    @POST("banner/log")
    Object sendBannerLog(@Body BannerLogModel bannerLog, Continuation<? super ApiResponse<Unit>> continuation);
}
