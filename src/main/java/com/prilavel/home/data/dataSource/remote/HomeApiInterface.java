package com.prilavel.home.data.dataSource.remote;

import retrofit2.Response;
import retrofit2.http.GET;

import com.prilavel.home.data.model.InitialAppConfigModel;

import kotlin.coroutines.Continuation;


/**
 * Fetches the initial app configuration; the result arrives through the continuation, wrapped in
 * a Response.
 */
public interface HomeApiInterface {
    @GET("app-config/initial")
    Object getInitialAppConfig(Continuation<? super Response<InitialAppConfigModel>> continuation);
}
