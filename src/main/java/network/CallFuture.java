package network;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * Future of a Retrofit call's body; cancelling it cancels the call.
 */
public final class CallFuture extends CompletableFuture {
    public final Call call;

    public CallFuture(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
