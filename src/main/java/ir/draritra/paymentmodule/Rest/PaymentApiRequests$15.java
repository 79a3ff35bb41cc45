package ir.draritra.paymentmodule.Rest;

import a.l_2;
import a.o_2;

import d.p_2;

import e.g_2;

import ir.draritra.paymentmodule.Screen.CardToCard.CardToCardResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * The body arrives as o_2 and is converted here into CardToCardResponse. Any a.c below 300 counts
 * as success, with no code check.
 */
public final class PaymentApiRequests$15 implements Callback<o_2> {
    final ApiCallbacks.CardToCardCallback callback;

    public PaymentApiRequests$15(ApiCallbacks.CardToCardCallback cardToCardCallback) {
        this.callback = cardToCardCallback;
    }

    @Override
    public final void a(Response<o_2> response) {
        if (response.a.c < 300) {
            ApiCallbacks.CardToCardCallback cardToCardCallback = this.callback;
            l_2 gson = new l_2();
            o_2 element = (o_2) response.b;
            Class<CardToCardResponse> cls = CardToCardResponse.class;
            Object read;
            // A null body is passed on to onSuccess as null, not reported as a failure.
            if (element == null) {
                read = null;
            } else {
                // Reads the JSON element through a tree reader into the card-to-card model
                g_2 reader = new g_2(g_2.u);
                reader.q = new Object[32];
                reader.r = 0;
                reader.s = new String[32];
                reader.t = new int[32];
                reader.M0(element);
                read = gson.d(reader, CardToCardResponse.class);
            }
            // The cast uses the class mapped in p_2.a when there is one, and
            // CardToCardResponse.class otherwise.
            Class wrapped = (Class) p_2.a.get(CardToCardResponse.class);
            cardToCardCallback.onSuccess((CardToCardResponse) (wrapped != null ? wrapped : cls).cast(read));
            return;
        }
        this.callback.onFailed();
    }

    @Override
    public final void a(Throwable th) {
        this.callback.onFailed();
    }
}
