package app.api;

import app.downloads.MultiAction;
import app.network2.HeaderInterceptor;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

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
    public final OkHttpClient m()
    {
        ModuleScope primaryScope = ModuleScope.primary();
        // A null scope fails here with NullPointerException.
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The primary interceptor is registered before the secondary one.
        builder.addInterceptor(primaryInterceptor);
        builder.addInterceptor(secondaryInterceptor);
        long timeout = com.bumptech.glide.c_2.t().getWriteTimeout();
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeout, unit);
        builder.readTimeout(com.bumptech.glide.c_2.t().getReadTimeout(), unit);
        builder.connectTimeout(com.bumptech.glide.c_2.t().getConnectTimeout(), unit);
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
