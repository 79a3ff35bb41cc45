/*
 * Holds an HTTP client's settings as public fields. The no-argument constructor fills most of them
 * with shared defaults, turns on redirect following and retries, and sets all three timeouts to
 * 10000. checkDuration converts a timeout and its unit into whole milliseconds as an int.
 * addInterceptor appends to the interceptor list, which exists before the constructor body runs.
 */
package app.http;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.factory.FontFactory;
import app.utils.SharedFactoryHelper;

import events.ListenerFactory;

import hooks.CallHook;

public final class ClientConfig {
    public final ListenerFactory authenticator;
    public final ProxySelector proxySelector;
    public ir.draritra.paymentmodule.Rest.e_2 apiClient;
    public final FontFactory cookieJar;
    public final SocketFactory socketFactory;
    public com.bumptech.glide.ToastPermissionUtils imageConfig;
    public final CertificatePins certificatePinner;
    public final com.google.common.reflect.j_2 clock;
    public final SocketPool connectionPool;
    public final SharedFactoryHelper dns;
    public final boolean followRedirects;
    public final boolean retryOnFailure;
    public boolean followSslRedirects;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    /**
     * Final fields must be assigned here; the three timeouts and followSslRedirects stay mutable,
     * so callers can change them after construction.
     */
    public ClientConfig() {
        this.authenticator = new ListenerFactory(1, CallListener.NONE);
        this.proxySelector = ProxySelector.getDefault();
        this.cookieJar = FactoryDefaults.NONE;
        this.socketFactory = SocketFactory.getDefault();
        this.eventListener = CallHook.DEFAULT;
        this.certificatePinner = CertificatePins.DEFAULT;
        this.clock = Defaults.DEFAULT_CLOCK;
        this.connectionPool = new SocketPool();
        this.dns = ResolverDefaults.SYSTEM;
        this.followRedirects = true;
        this.retryOnFailure = true;
        this.followSslRedirects = true;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }

    /**
     * Checks the negative timeout before the null unit, so a negative value with a null unit
     * throws IllegalArgumentException. The result is then bounded to the int range: 3 SECONDS
     * gives 3000, and 0 gives 0. 500 MICROSECONDS truncates to 0 ms and throws "timeout too
     * small", because only a zero input may yield zero.
     */
    public static int checkDuration(long timeout, TimeUnit unit) {
        if (timeout < 0L) {
            throw new IllegalArgumentException("timeout < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        long millis = unit.toMillis(timeout);
        if (millis > 0x7fffffffL) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0L && timeout > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }

    /**
     * No null or duplicate check is made; the entry is added exactly as given.
     */
    public final void addInterceptor(RequestInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }

    /**
     * Java runs field initializers before the constructor body, so this list is ready for
     * addInterceptor even though it is declared below it.
     */
    public final ArrayList interceptors = new ArrayList<>();
    public final ArrayList networkInterceptors = new ArrayList<>();
    public final CallHook eventListener;
    public final RequestDispatcher dispatcher = new RequestDispatcher();
    public final List protocols = HttpClient.defaultProtocols;
    public final List connectionSpecs = HttpClient.defaultConnectionSpecs;
}
