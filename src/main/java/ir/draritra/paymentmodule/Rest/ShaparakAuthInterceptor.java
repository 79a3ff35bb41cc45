/*
 * Sits in the Shaparak client's chain ahead of the connectivity check and adds no headers, so
 * requests leave as the service built them.
 */
package ir.draritra.paymentmodule.Rest;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

// Forwards a rebuilt copy of the request unchanged
final class ShaparakAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request().newBuilder().build();
        return chain.proceed(request);
    }
}
