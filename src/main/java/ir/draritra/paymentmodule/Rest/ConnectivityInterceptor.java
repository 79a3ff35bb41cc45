/*
 * Checks the device's active network before each request and throws NoConnectivityException
 * instead of sending when there is none or it is not connected; otherwise it passes a rebuilt copy
 * of the request down the chain.
 */
package ir.draritra.paymentmodule.Rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;

import java.io.IOException;

public final class ConnectivityInterceptor implements Interceptor {
    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // A null active network means no default network at all; without this check, isConnected
        // below would throw NullPointerException.
        if (activeNetworkInfo == null) {
            throw new NoConnectivityException();
        }

        if (activeNetworkInfo.isConnected()) {
            Request request = chain.request().newBuilder().build();
            return chain
                    .proceed(request);
        } else {
            throw new NoConnectivityException();
        }
    }
}
