/*
 * Supplies the settings for one API client built on ApiClientBase: a base URL and an OkHttp call
 * client. httpClient() builds a new client on each call, so the values read from apiTimeout() are
 * taken fresh each time.
 */
package app.api;

import app.downloads.MultiAction;
import app.network2.HeaderInterceptor;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * Client whose base URL comes from baseUrl(). Its call client sets only the write and read timeouts;
 * the sibling clients also set the connect timeout.
 */
public final class BabApiClient extends com.bumptech.glide.ApiClientBase
{
    public static final MultiAction factory = new MultiAction(3, 0);
    public static BabApiClient instance;

    @Override
    public final String baseUrl()
    {
        return "https://api.service-a.example/api/";
    }

    @Override
    public final OkHttpClient httpClient()
    {
        // getClass() throws NullPointerException when the scope is null, so a missing scope fails
        // here before any interceptor is built.
        ModuleScope primaryScope = ModuleScope.primary();
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the primary-scope interceptor sees
        // each request before the secondary one.
        builder.addInterceptor(primaryInterceptor);
        builder.addInterceptor(secondaryInterceptor);
        long timeout = com.bumptech.glide.ApiClientBase.apiTimeout().getWriteTimeout();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeout, unit);
        builder.readTimeout(com.bumptech.glide.ApiClientBase.apiTimeout().getReadTimeout(), unit);
        // OkHttp does not retry connection failures, so they reach the caller as errors.
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
