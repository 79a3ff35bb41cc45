package ir.draritra.paymentmodule.Rest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.google.gson.internal.Primitives;

import com.google.gson.internal.bind.JsonTreeReader;

import ir.draritra.paymentmodule.Screen.CardToCard.CardToCardResponse;

import retrofit2.Response;
import retrofit2.Callback;

/**
 * The body arrives as a JsonElement and is converted here into CardToCardResponse. Any code below 300 counts
 * as success, with no code check.
 */
public final class PaymentApiRequests$15 implements Callback<JsonElement> {
    final ApiCallbacks.CardToCardCallback callback;

    public PaymentApiRequests$15(ApiCallbacks.CardToCardCallback cardToCardCallback) {
        this.callback = cardToCardCallback;
    }

    @Override
    public final void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {
        if (response.code() < 300) {
            ApiCallbacks.CardToCardCallback cardToCardCallback = this.callback;
            Gson gson = new Gson();
            JsonElement element = response.body();
            Class<CardToCardResponse> cls = CardToCardResponse.class;
            Object read;
            // A null body is passed on to onSuccess as null, not reported as a failure.
            if (element == null) {
                read = null;
            } else {
                // Reads the JSON element through a tree reader into the card-to-card model
                JsonTreeReader reader = new JsonTreeReader(element);
                read = gson.fromJson(reader, CardToCardResponse.class);
            }
            // The cast uses the wrapper class when there is one, and
            // CardToCardResponse.class otherwise.
            Class wrapped = Primitives.wrap(CardToCardResponse.class);
            cardToCardCallback.onSuccess((CardToCardResponse) (wrapped != null ? wrapped : cls).cast(read));
            return;
        }
        this.callback.onFailed();
    }

    @Override
    public final void onFailure(retrofit2.Call<JsonElement> call, Throwable th) {
        this.callback.onFailed();
    }
}
