package ir.draritra.paymentmodule.Rest;

import a.l_2;
import a.m_2;

import android.content.Context;

import app.http.k0_2;
import app.http.l0_2;
import app.http.q0_2;
import app.http.r0_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import p.f_2;

import r.n_2;

import s.h_2;

import retrofit2.Retrofit;
import sc.j0_2;

public final class ApiClientFactory {

    public static String getBaseUrl() {
        return "https://iva.draritra.ir/api/0/";
    }

    static int timeoutSeconds = 30;
    private static Retrofit apiClient;
    private static Retrofit ivaClient;
    private static Retrofit shaparakClient;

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

    public static Retrofit createSignedClient(Context context, String signData) {
        n_2 builder = new n_2(1);
        builder.b("https://c2c.draritra.ir:8443/api/");

        q0_2 config = new q0_2();
        TimeUnit unit = TimeUnit.SECONDS;
        config.u_3 = q0_2.a(30L, unit);
        config.v = q0_2.a(30L, unit);
        config.t = q0_2.a(30L, unit);
        config.s = true;
        // Adds the Sign-Data header to every request
        config.b(new l0_2() {
            @Override
            public b.h_2 a(k0_2 chain) throws IOException {
                f_2 realChain = (f_2) chain;
                b.b_2 builder = realChain.f.a();
                builder.d("Sign-Data", signData);
                return realChain.a(builder.a());
            }
        });
        config.b(new ConnectivityInterceptor(context));
        builder.c = new r0_2(config);

        m_2 builder2 = new m_2();
        builder2.i = false;
        l_2 gson = builder2.a();
        builder.c(new tc.a_2(gson));

        Retrofit retrofit = builder.a();

        return retrofit;
    }

    private static r0_2 buildSignedHttpClient(Context context, String signData) {
        q0_2 config = new q0_2();
        try {
            long timeout = timeoutSeconds;
            TimeUnit unit = TimeUnit.SECONDS;
            config.u_3 = q0_2.a(timeout, unit);
            config.v = q0_2.a(timeoutSeconds, unit);
            config.t = q0_2.a(timeoutSeconds, unit);
            EasyHttpSsl sslContext = new EasyHttpSsl();
            h_2 platform = h_2.a;
            X509TrustManager trustManager = platform.f(sslContext);
            if (trustManager == null) {
                throw new IllegalStateException("Unable to extract the trust manager on " + platform + ", sslSocketFactory is " + sslContext.getClass());
            }
            config.j = sslContext;
            config.k = platform.a(trustManager);
            config.s = true;
        } catch (Exception e) {
            long timeout = timeoutSeconds;
            TimeUnit unit = TimeUnit.SECONDS;
            config.u_3 = q0_2.a(timeout, unit);
            config.v = q0_2.a(timeoutSeconds, unit);
            config.t = q0_2.a(timeoutSeconds, unit);
            config.s = true;
        }
        // Adds the Basic authorization header to every request
        config.b(new l0_2() {
            @Override
            public b.h_2 a(k0_2 chain) throws IOException {
                f_2 realChain = (f_2) chain;
                b.b_2 builder = realChain.f.a();
                ApiClientFactory.getCurrentConfig();
                builder.d("Authorization", "Basic " + ir.draritra.paymentmodule.core.PaymentConfig.getAuthToken(context, signData));
                return realChain.a(builder.a());
            }
        });
        config.b(new ConnectivityInterceptor(context));
        return new r0_2(config);
    }

    public static Retrofit getIvaClient(Context context) {
        if (ivaClient == null) {
            n_2 builder2 = new n_2(1);
            builder2.b(getBaseUrl());
            q0_2 config = new q0_2();
            TimeUnit unit = TimeUnit.SECONDS;
            config.u_3 = q0_2.a(30L, unit);
            config.v = q0_2.a(30L, unit);
            config.t = q0_2.a(30L, unit);
            config.s = true;
            config.b(new ConnectivityInterceptor(context));
            builder2.c = new r0_2(config);
            builder2.c(new tc.a_2(new l_2()));
            ivaClient = builder2.a();
        }
        return ivaClient;
    }

    public static Retrofit createIvaClient(Context context, String signData) {
        n_2 builder = new n_2(1);
        builder.b(getBaseUrl());
        r0_2 client = buildSignedHttpClient(context, signData);
        j0_2.f(client, "client == null");
        builder.c = client;
        builder.c(new tc.a_2(new l_2()));
        return builder.a();
    }

    public static Retrofit getShaparakClient(Context context) {
        if (shaparakClient == null) {
            n_2 builder2 = new n_2(1);
            builder2.b("https://sadad.shaparak.ir/vpg/api/v0/");
            q0_2 config = new q0_2();
            TimeUnit unit = TimeUnit.SECONDS;
            config.u_3 = q0_2.a(30L, unit);
            config.v = q0_2.a(30L, unit);
            config.t = q0_2.a(30L, unit);
            config.s = true;
            config.b(new ShaparakAuthInterceptor());
            config.b(new ConnectivityInterceptor(context));
            builder2.c = new r0_2(config);
            builder2.c(new tc.a_2(new l_2()));
            shaparakClient = builder2.a();
        }
        return shaparakClient;
    }
}
