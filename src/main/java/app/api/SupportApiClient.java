package app.api;

import app.downloads.MultiAction;
import app.http.HostnamePatterns;
import app.network2.HeaderInterceptor;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.v_2;
import okhttp3.w_2;

/**
 * Client for the support base URL returned by l(). Its call client is built like the other
 * clients' in this package, with u, t and s set.
 */
public final class SupportApiClient extends com.bumptech.glide.c_2
{
    public static final MultiAction factory = new MultiAction(4, 0);
    public static SupportApiClient instance;

    @Override
    public final String l()
    {
        return "https://support.service-b.example/android/app/";
    }

    @Override
    public final w_2 m()
    {
        ModuleScope primaryScope = ModuleScope.primary();
        // A null scope fails here with NullPointerException.
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        v_2 builder = new v_2();
        // The primary interceptor is registered before the secondary one.
        builder.a(primaryInterceptor);
        builder.a(secondaryInterceptor);
        long timeout = com.bumptech.glide.c_2.t().c();
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.u = HostnamePatterns.durationToMillis(timeout, unit);
        builder.t = HostnamePatterns.durationToMillis(com.bumptech.glide.c_2.t().b(), unit);
        builder.s = HostnamePatterns.durationToMillis(com.bumptech.glide.c_2.t().a(), unit);
        builder.r = false;
        return new w_2(builder);
    }
}
