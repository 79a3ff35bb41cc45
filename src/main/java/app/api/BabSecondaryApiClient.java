/*
 * Provides the base URL and OkHttp call client for a second client on the same API endpoint,
 * extending ApiClientBase. Every httpClient() call builds a new client with two header
 * interceptors, primary scope first, and then the three timeouts from apiTimeout().
 */
package app.api;

import app.network2.HeaderInterceptor;
import app.reminder2.LicenseUtils;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * Same base URL and call-client setup as BabApiClient, plus the connect timeout; the factory differs.
 */
public final class BabSecondaryApiClient extends com.bumptech.glide.ApiClientBase
{
    public static final LicenseUtils factory = new LicenseUtils(4, 0);
    public static BabSecondaryApiClient instance;

    @Override
    public final String baseUrl()
    {
        return "https://api.service-a.example/api/";
    }

    @Override
    public final OkHttpClient httpClient()
    {
        // getClass() throws a NullPointerException here if primary() returns null, before any
        // interceptor is created; the same holds for the secondary scope below.
        ModuleScope primaryScope = ModuleScope.primary();
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so swapping these two
        // changes which header step sees the request first.
        builder.addInterceptor(primaryInterceptor);
        builder.addInterceptor(secondaryInterceptor);
        // All three values from apiTimeout() are taken as milliseconds: getWriteTimeout() feeds
        // writeTimeout, getReadTimeout() feeds readTimeout and getConnectTimeout() feeds connectTimeout.
        long timeout = com.bumptech.glide.ApiClientBase.apiTimeout().getWriteTimeout();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeout, unit);
        builder.readTimeout(com.bumptech.glide.ApiClientBase.apiTimeout().getReadTimeout(), unit);
        builder.connectTimeout(com.bumptech.glide.ApiClientBase.apiTimeout().getConnectTimeout(), unit);
        // With retries off, a failed connection is reported to the caller and is not tried again
        // on another route.
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
