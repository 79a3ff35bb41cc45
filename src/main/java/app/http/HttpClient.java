/*
 * Builds an immutable HTTP client configuration from a ClientConfig, copying its dispatcher,
 * protocols, interceptors, timeouts and networking parts into final fields. When no SSL socket
 * factory is supplied and some connection spec uses TLS, it builds one from the platform's default
 * trust manager, along with a matching certificate chain cleaner. The certificate pinner is
 * rebuilt when its chain cleaner differs from the client's, so pinning checks use the same
 * cleaner. The interceptor lists read by AsyncCall come from here.
 */
package app.http;

import java.net.ProxySelector;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import cache.Cache;
import dns.Dns;
import app.utils.SharedFactoryHelper;
import app.factory.FontFactory;
import internal.Util;
import okhttp3.internal.platform.Platform;

public final class HttpClient implements CallFactory, Cloneable
{
    /**
     * Defaults prefer HTTP/2 over HTTP/1.1, and modern TLS over cleartext.
     */
    public static final List defaultProtocols=Util.immutableList(new Protocol[]{Protocol.HTTP_2,Protocol.HTTP_1_1});
    public static final List defaultConnectionSpecs=Util.immutableList(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS,ConnectionSpec.CLEARTEXT});

    public final List connectionSpecs;
    public final com.google.common.reflect.j_2 authenticator;
    public final okhttp3.internal.tls.CertificateChainCleaner certificateChainCleaner;
    public final List interceptors;
    public final SharedFactoryHelper eventListenerFactory;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final FontFactory cookieJar;
    public final Cache cache;
    public final List protocols;
    public final ProxySelector proxySelector;
    public final CertificatePinner certificatePinner;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final Dns dns;
    public final boolean retryOnConnectionFailure;
    public final List networkInterceptors;
    public final Dispatcher dispatcher;
    public final int connectTimeout;
    public final int writeTimeout;
    public final int readTimeout;
    public final ConnectionPool connectionPool;

    static
    {
        com.google.common.reflect.j_2.b_4=new com.google.common.reflect.j_2(3);
    }

    public HttpClient(ClientConfig clientConfig)
    {
        boolean allEnabled=false;
        this.dispatcher=clientConfig.dispatcher;
        this.protocols=clientConfig.protocols;
        this.connectionSpecs=clientConfig.connectionSpecs;
        // Both interceptor lists are held as immutable copies, so later changes to the config's
        // lists don't reach this client.
        this.interceptors=Util.immutableCopy(clientConfig.interceptors);
        this.networkInterceptors=Util.immutableCopy(clientConfig.networkInterceptors);
        this.eventListenerFactory=clientConfig.eventListenerFactory;
        this.proxySelector=clientConfig.proxySelector;
        this.cookieJar=clientConfig.cookieJar;
        this.socketFactory=clientConfig.socketFactory;
        // A platform TLS socket factory is only built when some spec uses TLS
        for(Object connectionSpec : this.connectionSpecs)
        {
            allEnabled=allEnabled||((ConnectionSpec)connectionSpec).tls;
        }
        // A supplied SSL socket factory always wins. One is only built when none is given and at
        // least one spec uses TLS.
        if(clientConfig.sslSocketFactory==null && allEnabled)
        {
            X509TrustManager trustManager;
            try
            {
                TrustManagerFactory trustManagerFactory=TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore loads the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore)null);
                TrustManager[] trustManagers=trustManagerFactory.getTrustManagers();
                // Exactly one trust manager, and an X509 one, is required. Anything else throws
                // IllegalStateException.
                if(trustManagers.length!=1 || !(trustManagers[0] instanceof X509TrustManager))
                {
                    throw new IllegalStateException("Unexpected default trust managers:"+Arrays.toString(trustManagers));
                }
                trustManager=(X509TrustManager)trustManagers[0];
            }
            catch(GeneralSecurityException ignored)
            {
                // A missing default algorithm or failed init becomes an AssertionError, so
                // construction fails.
                throw new AssertionError();
            }
            try
            {
                SSLContext sSLContext=SSLContext.getInstance("TLS");
                // The context has no key managers, the single default trust manager and the
                // default SecureRandom.
                sSLContext.init(null,new TrustManager[]{trustManager},null);
                this.sslSocketFactory=sSLContext.getSocketFactory();
            }
            catch(GeneralSecurityException ignored)
            {
                throw new AssertionError();
            }
            // The chain cleaner is built from the same trust manager as the socket factory, so
            // both trust the same roots.
            this.certificateChainCleaner=Platform.Companion.get().buildCertificateChainCleaner(trustManager);
        }
        else
        {
            // Otherwise the config's factory and cleaner are used as they are, which may both be
            // null when no spec uses TLS.
            this.sslSocketFactory=clientConfig.sslSocketFactory;
            this.certificateChainCleaner=clientConfig.certificateChainCleaner;
        }
        this.cache=clientConfig.cache;
        okhttp3.internal.tls.CertificateChainCleaner chainCleaner=this.certificateChainCleaner;
        CertificatePinner certificatePinner=clientConfig.certificatePinner;
        // Util.equal compares with nulls allowed. When the cleaners differ, the pins are kept and
        // only the cleaner is replaced with this client's.
        if(!Util.equal(certificatePinner.certificateChainCleaner,chainCleaner))
        {
            certificatePinner=new CertificatePinner(certificatePinner.pins,chainCleaner);
        }
        this.certificatePinner=certificatePinner;
        this.authenticator=clientConfig.authenticator;
        this.connectionPool=clientConfig.connectionPool;
        this.dns=clientConfig.dns;
        this.followRedirects=clientConfig.followRedirects;
        this.retryOnConnectionFailure=clientConfig.retryOnConnectionFailure;
        this.followSslRedirects=clientConfig.followSslRedirects;
        this.connectTimeout=clientConfig.connectTimeout;
        this.readTimeout=clientConfig.readTimeout;
        this.writeTimeout=clientConfig.writeTimeout;
    }
}
