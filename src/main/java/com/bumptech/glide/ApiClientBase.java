package com.bumptech.glide;

import android.graphics.Typeface;

import com.MyApplication;
import com.google.gson.Gson;
import com.prilavel.home.data.model.ApiTimeout;

import app.prefs.AppPreferences;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base of the app's Retrofit clients: a subclass gives its base URL (baseUrl()) and its call client
 * (httpClient()); buildService() builds the service proxy on them.
 */
public abstract class ApiClientBase {

    public abstract String baseUrl();

    public abstract OkHttpClient httpClient();

    /**
     * Builds a service proxy for serviceClass on this client's base URL and call client.
     */
    public <T> T buildService(Class<T> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(backendUrl(baseUrl()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(httpClient())
                .build()
                .create(serviceClass);
    }

    public final <T> T create(Class<T> serviceClass) {
        return buildService(serviceClass);
    }

    /**
     * The API timeouts of the stored initial app config (connect, read, write in milliseconds).
     */
    public static ApiTimeout apiTimeout() {
        return AppPreferences.getInstance(MyApplication.getAppContext()).getInitialAppConfig().getApiTimeout();
    }

    private static Typeface typeface;
    private static Typeface iconTypeface;
    /** The medium text font once loaded (see mediumTypeface()). */
    public static Typeface mediumTypeface;

    /**
     * The app's text font (assets/fonts/IRANSansMobile(FaNum).ttf), loaded once.
     */
    public static synchronized Typeface textTypeface() {
        if (typeface == null) {
            typeface = assetFont(MyApplication.getAppContext(), "IRANSansMobile(FaNum).ttf");
        }
        return typeface;
    }

    /**
     * The medium text font (assets/fonts/IRANSans(FaNum)_Medium.ttf) of headers and the sign-in
     * screens, loaded once.
     */
    public static synchronized Typeface mediumTypeface() {
        if (mediumTypeface == null) {
            mediumTypeface = assetFont(MyApplication.getAppContext(), "IRANSans(FaNum)_Medium.ttf");
        }
        return mediumTypeface;
    }

    /**
     * The icon font (assets/fonts/bs_fonticon.ttf), loaded once.
     */
    public static synchronized Typeface iconTypeface() {
        if (iconTypeface == null) {
            iconTypeface = assetFont(MyApplication.getAppContext(), "bs_fonticon.ttf");
        }
        return iconTypeface;
    }

    /**
     * The font file fileName of assets/fonts.
     */
    public static Typeface assetFont(android.content.Context context, String fileName) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
    }

    /**
     * Returns value, which must not be negative (name names it in the error).
     */
    public static int checkNotNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * When the system property backend.url is set (e.g. http://127.0.0.1:8080/), its scheme,
     * host and port replace those of url; the path stays.
     */
    public static String backendUrl(String url) {
        String local = System.getProperty("backend.url");
        if (local == null || local.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(local);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
