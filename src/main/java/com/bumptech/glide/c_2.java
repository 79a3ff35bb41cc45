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
 * Base of the app's Retrofit clients: a subclass gives its base URL (l()) and its call client
 * (m()); h() builds the service proxy on them.
 */
public abstract class c_2 {

    public abstract String l();

    public abstract OkHttpClient m();

    /**
     * Builds a service proxy for serviceClass on this client's base URL and call client.
     */
    public <T> T h(Class<T> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(backendUrl(l()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(m())
                .build()
                .create(serviceClass);
    }

    public final <T> T create(Class<T> serviceClass) {
        return h(serviceClass);
    }

    /**
     * The API timeouts of the stored initial app config (connect, read, write in milliseconds).
     */
    public static ApiTimeout t() {
        return AppPreferences.getInstance(MyApplication.getAppContext()).getInitialAppConfig().getApiTimeout();
    }

    private static Typeface typeface;
    private static Typeface iconTypeface;
    /** The medium text font once loaded (see p()). */
    public static Typeface b;

    /**
     * The app's text font (assets/fonts/IRANSansMobile(FaNum).ttf), loaded once.
     */
    public static synchronized Typeface o() {
        if (typeface == null) {
            typeface = B(MyApplication.getAppContext(), "IRANSansMobile(FaNum).ttf");
        }
        return typeface;
    }

    /**
     * The medium text font (assets/fonts/IRANSans(FaNum)_Medium.ttf) of headers and the sign-in
     * screens, loaded once.
     */
    public static synchronized Typeface p() {
        if (b == null) {
            b = B(MyApplication.getAppContext(), "IRANSans(FaNum)_Medium.ttf");
        }
        return b;
    }

    /**
     * The icon font (assets/fonts/bs_fonticon.ttf), loaded once.
     */
    public static synchronized Typeface n() {
        if (iconTypeface == null) {
            iconTypeface = B(MyApplication.getAppContext(), "bs_fonticon.ttf");
        }
        return iconTypeface;
    }

    /**
     * The font file fileName of assets/fonts.
     */
    public static Typeface B(android.content.Context context, String fileName) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
    }

    /**
     * Returns value, which must not be negative (name names it in the error).
     */
    public static int e(int value, String name) {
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
