package app.api;

import app.fcm.ServiceBuilder;
import app.http.HostnamePatterns;
import app.network.adapter.CallAdapterFactory;
import app.network.gson.JsonConverterFactory;
import app.network.retrofit.ConverterFactory;
import app.network2.HeaderInterceptor;
import app.scope.ModuleScope;
import app.util.NetworkUtils;
import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;
import okhttp3.v_2;
import okhttp3.w_2;

public final class BabRetrofitClient extends com.bumptech.glide.c_2
{
    public static final NetworkUtils factory = new NetworkUtils(3, 0);
    public static BabRetrofitClient instance;

    /**
     * Synchronized on the class, so concurrent callers reach factory.get() one at a time.
     */
    public static final synchronized BabRetrofitClient getInstance()
    {
        return factory.get();
    }

    /**
     * Builds a service proxy for serviceClass. Each call builds a new call client from m(), so
     * services never share one client.
     */
    @Override
    public final Object h(Class serviceClass)
    {
        ServiceBuilder builder = new ServiceBuilder();
        // This base URL repeats the one returned by l(); change both together.
        builder.baseUrl("https://legacy.service-a.example/");
        CallAdapterFactory callAdapterFactory = new CallAdapterFactory();
        builder.callAdapterFactories.add(callAdapterFactory);
        // Converter factories are added in this order: ConverterFactory(2) first, then the Gson
        // one.
        builder.converterFactories.add(new ConverterFactory(2));
        builder.converterFactories.add(new JsonConverterFactory(new Gson()));
        builder.client = this.m();
        return builder.build().create(serviceClass);
    }

    @Override
    public final String l()
    {
        return "https://legacy.service-a.example/";
    }

    @Override
    public final w_2 m()
    {
        ModuleScope primaryScope = ModuleScope.primary();
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        v_2 builder = new v_2();
        builder.a(primaryInterceptor);
        builder.a(secondaryInterceptor);
        long timeout = com.bumptech.glide.c_2.t().c();
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.u = HostnamePatterns.durationToMillis(timeout, unit);
        builder.t = HostnamePatterns.durationToMillis(com.bumptech.glide.c_2.t().b(), unit);
        // Unlike BabApiClient, this also sets s from t().a(). All three values are passed as
        // milliseconds.
        builder.s = HostnamePatterns.durationToMillis(com.bumptech.glide.c_2.t().a(), unit);
        builder.r = false;
        return new w_2(builder);
    }
}
