/*
 * Bridges a Retrofit callback to a CallFuture. A 2xx response completes the future with its body,
 * and any other response or a transport failure completes it exceptionally.
 */
package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes a CallFuture with the response body, or with the failure (an HttpException for a
 * non-2xx response).
 */
public final class CallbackAdapter implements Callback {
    public final int kind;
    public final Object owner;
    public final CallFuture future;

    public CallbackAdapter(int kind, Object owner, CallFuture future) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // A successful response with no body, such as a 204, completes the future with null.
            future.complete(response.body());
        } else {
            // HttpException keeps the response, so the future fails with the status code.
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        future.completeExceptionally(t);
    }
}
