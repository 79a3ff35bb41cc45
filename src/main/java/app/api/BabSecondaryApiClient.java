package app.api;

import app.http.HostnamePatterns;
import app.network2.HeaderInterceptor;
import app.reminder2.LicenseUtils;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.v_2;
import okhttp3.w_2;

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
    public final w_2 m()
    {
        ModuleScope primaryScope = ModuleScope.primary();
        // Throws NullPointerException here if the primary scope is null, before the builder
        // exists.
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        v_2 builder = new v_2();
        builder.a(primaryInterceptor);
        builder.a(secondaryInterceptor);
        // All three values from t() are taken as milliseconds: c() feeds u, b() feeds t and a()
        // feeds s.
        long timeout = com.bumptech.glide.c_2.t().c();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.u = HostnamePatterns.durationToMillis(timeout, unit);
        builder.t = HostnamePatterns.durationToMillis(com.bumptech.glide.c_2.t().b(), unit);
        builder.s = HostnamePatterns.durationToMillis(com.bumptech.glide.c_2.t().a(), unit);
        builder.r = false;
        return new w_2(builder);
    }
}
