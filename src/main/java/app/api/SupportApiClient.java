/*
 * Configures a client for the support endpoint on top of ApiClientBase. httpClient() creates a new
 * OkHttp client each time it runs. Each client gets a primary-scope and then a secondary-scope
 * header interceptor, plus write, read and connect timeouts read from apiTimeout() as
 * milliseconds.
 */
package app.api;

import app.downloads.MultiAction;
import app.network2.HeaderInterceptor;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * Client for the support base URL returned by baseUrl(). Its call client is built like the other
 * clients' in this package, with the write, read and connect timeouts set.
 */
public final class SupportApiClient extends com.bumptech.glide.ApiClientBase
{
    public static final MultiAction factory = new MultiAction(4, 0);
    public static SupportApiClient instance;

    @Override
    public final String baseUrl()
    {
        return "https://support.service-b.example/android/app/";
    }

    @Override
    public final OkHttpClient httpClient()
    {
        // Calling getClass() on a null scope throws NullPointerException, which stops the build
        // early.
        ModuleScope primaryScope = ModuleScope.primary();
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Order matters: the primary-scope interceptor is added first, so it handles each request
        // before the secondary one.
        builder.addInterceptor(primaryInterceptor);
        builder.addInterceptor(secondaryInterceptor);
        long timeout = com.bumptech.glide.ApiClientBase.apiTimeout().getWriteTimeout();
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeout, unit);
        builder.readTimeout(com.bumptech.glide.ApiClientBase.apiTimeout().getReadTimeout(), unit);
        builder.connectTimeout(com.bumptech.glide.ApiClientBase.apiTimeout().getConnectTimeout(), unit);
        // OkHttp will not retry connection failures on its own.
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
