package ir.draritra.paymentmodule.Rest;

import app.http.c_2;
import app.http.h_2;
import app.http.k0_2;
import app.http.l0_2;

import java.io.IOException;

import p.f_2;

// Forwards a rebuilt copy of the request unchanged
final class ShaparakAuthInterceptor implements l0_2 {

    @Override
    public h_2 a(k0_2 chain) throws IOException {
        c_2 request = ((f_2) chain).f.a().a();
        return ((f_2) chain).a(request);
    }
}
