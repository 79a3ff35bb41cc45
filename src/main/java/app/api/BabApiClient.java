package app.api;

import app.downloads.MultiAction;
import app.network2.HeaderInterceptor;
import app.scope.ModuleScope;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * Client whose base URL comes from l(). Its call client sets only the u and t values; the sibling
 * clients also set s.
 */
public final class BabApiClient extends com.bumptech.glide.c_2
{
    public static final MultiAction factory = new MultiAction(3, 0);
    public static BabApiClient instance;

    @Override
    public final String l()
    {
        return "https://api.service-a.example/api/";
    }

    @Override
    public final OkHttpClient m()
    {
        ModuleScope primaryScope = ModuleScope.primary();
        // getClass() dereferences the scope, so a null scope throws NullPointerException here,
        // before any interceptor is built.
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The primary (mode 1) interceptor is always registered before the secondary (mode 0) one.
        builder.addInterceptor(primaryInterceptor);
        builder.addInterceptor(secondaryInterceptor);
        long timeout = com.bumptech.glide.c_2.t().getWriteTimeout();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeout, unit);
        builder.readTimeout(com.bumptech.glide.c_2.t().getReadTimeout(), unit);
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
