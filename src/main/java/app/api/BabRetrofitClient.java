package app.api;

import app.network2.HeaderInterceptor;
import app.scope.ModuleScope;
import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class BabRetrofitClient extends com.bumptech.glide.ApiClientBase
{
    public static BabRetrofitClient instance;

    /**
     * Synchronized on the class, so concurrent callers reach the client registry one at a time.
     */
    public static final synchronized BabRetrofitClient getInstance()
    {
        return (BabRetrofitClient) com.bumptech.glide.ApiClientRegistry.client("old_retrofit_client");
    }

    /**
     * Builds a service proxy for serviceClass. Each call builds a new call client from httpClient(), so
     * services never share one client.
     */
    @Override
    public final <T> T buildService(Class<T> serviceClass)
    {
        Retrofit.Builder builder = new Retrofit.Builder();
        // This base URL repeats the one returned by baseUrl(); change both together.
        builder.baseUrl(backendUrl("https://legacy.service-a.example/"));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Converter factories are added in this order: scalars first, then Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.client(this.httpClient());
        return builder.build().create(serviceClass);
    }

    @Override
    public final String baseUrl()
    {
        return "https://legacy.service-a.example/";
    }

    @Override
    public final OkHttpClient httpClient()
    {
        ModuleScope primaryScope = ModuleScope.primary();
        primaryScope.getClass();
        HeaderInterceptor primaryInterceptor = new HeaderInterceptor(1, primaryScope);
        ModuleScope secondaryScope = ModuleScope.secondary();
        secondaryScope.getClass();
        final HeaderInterceptor secondaryInterceptor = new HeaderInterceptor(0, secondaryScope);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(primaryInterceptor);
        builder.addInterceptor(secondaryInterceptor);
        long timeout = com.bumptech.glide.ApiClientBase.apiTimeout().getWriteTimeout();
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeout, unit);
        builder.readTimeout(com.bumptech.glide.ApiClientBase.apiTimeout().getReadTimeout(), unit);
        // Unlike BabApiClient, this also sets the connect timeout from apiTimeout().getConnectTimeout().
        // All three values are passed as milliseconds.
        builder.connectTimeout(com.bumptech.glide.ApiClientBase.apiTimeout().getConnectTimeout(), unit);
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
