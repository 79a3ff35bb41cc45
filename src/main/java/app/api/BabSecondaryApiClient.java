package app.api;

import app.network2.HeaderInterceptor;
import app.reminder2.LicenseUtils;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * Same base URL and call-client setup as BabApiClient, plus the s value; the factory differs.
 */
public final class BabSecondaryApiClient extends com.bumptech.glide.c_2
{
    public static final LicenseUtils factory = new LicenseUtils(4, 0);
    public static BabSecondaryApiClient instance;

    @Override
    public final String l()
    {
        return "https://api.service-a.example/api/";
    }

    @Override
    public final OkHttpClient m()
    {
        ModuleScope primaryScope = ModuleScope.primary();
        // Throws NullPointerException here if the primary scope is null, before the builder
        // exists.
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(primaryInterceptor);
        builder.addInterceptor(secondaryInterceptor);
        // All three values from t() are taken as milliseconds: c() feeds u, b() feeds t and a()
        // feeds s.
        long timeout = com.bumptech.glide.c_2.t().getWriteTimeout();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeout, unit);
        builder.readTimeout(com.bumptech.glide.c_2.t().getReadTimeout(), unit);
        builder.connectTimeout(com.bumptech.glide.c_2.t().getConnectTimeout(), unit);
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
