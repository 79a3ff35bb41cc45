package com.prilavel.home.data.dataSource.remote;

import annotations.GET;

import com.prilavel.home.data.model.InitialAppConfigModel;

import me.Continuation;

import app.network.retrofit.ApiResult;

/**
 * Fetches the initial app configuration; the result arrives through the continuation, wrapped in
 * ApiResult.
 */
public interface HomeApiInterface {
    @GET("app-config/initial")
    Object getInitialAppConfig(Continuation<? super ApiResult<InitialAppConfigModel>> continuation);
}
