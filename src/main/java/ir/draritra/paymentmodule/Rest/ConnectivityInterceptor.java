package ir.draritra.paymentmodule.Rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.http.c_2;
import app.http.h_2;
import app.http.k0_2;
import app.http.l0_2;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;

import java.io.IOException;

import p.f_2;

public final class ConnectivityInterceptor implements l0_2 {
    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public h_2 a(k0_2 chain) throws IOException {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo == null) {
            throw new NoConnectivityException();
        }

        if (activeNetworkInfo.isConnected()) {
            c_2 request = ((f_2) chain).f.a().a();
            return ((f_2) chain)
                    .a(request);
        } else {
            throw new NoConnectivityException();
        }
    }
}
