/*
 * Builds Retrofit clients: two lazily cached ones for the main API and the Shaparak gateway, and
 * per-call ones that attach signing or Basic authorization headers through OkHttp interceptors.
 * The cached clients live in static fields and keep the Context passed on their first build, while
 * the signed factories build a fresh client every call. Every client ends its interceptor chain
 * with ConnectivityInterceptor, so an offline device fails before any request is sent. A
 * PaymentConfig is held statically through setConfig for other code to read.
 */
package ir.draritra.paymentmodule.Rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import java.util.Objects;

public final class ApiClientFactory {

    /**
     * Retrofit requires a base URL ending in a slash for relative endpoint paths to resolve under
     * it; getIvaClient and createIvaClient both use this value.
     */
    public static String getBaseUrl() {
        return "https://iva.draritra.ir/api/0/";
    }

    /**
     * Read only when buildSignedHttpClient runs, so changing it affects clients from
     * createIvaClient built afterwards; the other builders use a literal 30 seconds.
     */
    static int timeoutSeconds = 30;
    private static Retrofit apiClient;
    private static Retrofit ivaClient;
    private static Retrofit shaparakClient;

    /**
     * Null until setConfig is called; getConfig and getCurrentConfig both return this same
     * reference.
     */
    private static ir.draritra.paymentmodule.core.PaymentConfig config;

    public static ir.draritra.paymentmodule.core.PaymentConfig getConfig(){
        return config;
    }

    public static ir.draritra.paymentmodule.core.PaymentConfig getCurrentConfig() {
        return config;
    }

    public static void setConfig(ir.draritra.paymentmodule.core.PaymentConfig cfg) {
        config = cfg;
    }

    /**
     * Builds a new client on every call against a separate host, with signData fixed into the
     * header interceptor for that client's lifetime. Gson is set to skip HTML escaping, so
     * characters such as < and & are sent literally instead of as unicode escapes.
     */
    public static Retrofit createSignedClient(Context context, String signData) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://c2c.draritra.ir:8443/api/");

        OkHttpClient.Builder config = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        config.connectTimeout(30L, unit);
        config.readTimeout(30L, unit);
        config.writeTimeout(30L, unit);
        config.retryOnConnectionFailure(true);
        // Adds the Sign-Data header to every request
        config.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Interceptor.Chain realChain = chain;
                Request.Builder builder = realChain.request().newBuilder();
                // header() replaces any Sign-Data value already on the request rather than adding
                // a second one.
                builder.header("Sign-Data", signData);
                return realChain.proceed(builder.build());
            }
        });
        config.addInterceptor(new ConnectivityInterceptor(context));
        builder.client(config.build());

        GsonBuilder builder2 = new GsonBuilder();
        builder2.disableHtmlEscaping();
        Gson gson = builder2.create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        Retrofit retrofit = builder.build();

        return retrofit;
    }

    /**
     * Uses the platform's default trust store: init with a null KeyStore loads the system anchors,
     * and the first trust manager is taken as the X509 one OkHttp needs. If any TLS step throws,
     * the catch sets the timeouts and retry again and the client keeps OkHttp's default socket
     * factory.
     */
    private static OkHttpClient buildSignedHttpClient(Context context, String signData) {
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        try {
            long timeout = timeoutSeconds;
            TimeUnit unit = TimeUnit.SECONDS;
            config.connectTimeout(timeout, unit);
            config.readTimeout(timeoutSeconds, unit);
            config.writeTimeout(timeoutSeconds, unit);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory sslContext = tls.getSocketFactory();
            config.sslSocketFactory(sslContext, trustManager);
            config.retryOnConnectionFailure(true);
        } catch (Exception e) {
            long timeout = timeoutSeconds;
            TimeUnit unit = TimeUnit.SECONDS;
            config.connectTimeout(timeout, unit);
            config.readTimeout(timeoutSeconds, unit);
            config.writeTimeout(timeoutSeconds, unit);
            config.retryOnConnectionFailure(true);
        }
        // Adds the Basic authorization header to every request
        config.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Interceptor.Chain realChain = chain;
                Request.Builder builder = realChain.request().newBuilder();
                ApiClientFactory.getCurrentConfig();
                // The token is computed on each request, not when the client is built, so it
                // reflects what getAuthToken reads at send time.
                builder.header("Authorization", "Basic " + ir.draritra.paymentmodule.core.PaymentConfig.getAuthToken(context, signData));
                return realChain.proceed(builder.build());
            }
        });
        config.addInterceptor(new ConnectivityInterceptor(context));
        return config.build();
    }

    /**
     * Built once and reused; a later call's Context is ignored because the cached client's
     * ConnectivityInterceptor keeps the first one.
     */
    public static Retrofit getIvaClient(Context context) {
        if (ivaClient == null) {
            Retrofit.Builder builder2 = new Retrofit.Builder();
            builder2.baseUrl(getBaseUrl());
            OkHttpClient.Builder config = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            config.connectTimeout(30L, unit);
            config.readTimeout(30L, unit);
            config.writeTimeout(30L, unit);
            config.retryOnConnectionFailure(true);
            config.addInterceptor(new ConnectivityInterceptor(context));
            builder2.client(config.build());
            builder2.addConverterFactory(GsonConverterFactory.create(new Gson()));
            ivaClient = builder2.build();
        }
        return ivaClient;
    }

    /**
     * Same base URL as getIvaClient, but a new client with the Basic authorization interceptor is
     * built on every call and not cached.
     */
    public static Retrofit createIvaClient(Context context, String signData) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(getBaseUrl());
        OkHttpClient client = buildSignedHttpClient(context, signData);
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return builder.build();
    }

    /**
     * Cached like getIvaClient; ShaparakAuthInterceptor is added before ConnectivityInterceptor,
     * so it runs first on each request.
     */
    public static Retrofit getShaparakClient(Context context) {
        if (shaparakClient == null) {
            Retrofit.Builder builder2 = new Retrofit.Builder();
            builder2.baseUrl("https://sadad.shaparak.ir/vpg/api/v0/");
            OkHttpClient.Builder config = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            config.connectTimeout(30L, unit);
            config.readTimeout(30L, unit);
            config.writeTimeout(30L, unit);
            config.retryOnConnectionFailure(true);
            config.addInterceptor(new ShaparakAuthInterceptor());
            config.addInterceptor(new ConnectivityInterceptor(context));
            builder2.client(config.build());
            builder2.addConverterFactory(GsonConverterFactory.create(new Gson()));
            shaparakClient = builder2.build();
        }
        return shaparakClient;
    }
}
