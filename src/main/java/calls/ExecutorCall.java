/*
 * Retrofit call wrapper that delivers each enqueue result on callbackExecutor instead of on the
 * thread the delegate reports on. Every other method forwards to delegate. clone wraps a clone of
 * the delegate in a new ExecutorCall with the same executor, so the copy keeps the thread switch.
 */
package calls;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose enqueue callbacks run on callbackExecutor (the main thread on Android).
 */
public final class ExecutorCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback callback) {
        delegate.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The cancel check runs on the executor just before delivery. A call cancelled
                // after its response arrived but before the callback ran is therefore reported as
                // onFailure with IOException("Canceled").
                callbackExecutor.execute(() -> {
                    if (delegate.isCanceled()) {
                        // Callbacks receive this wrapper, not the delegate, so callers see the
                        // same call object they enqueued.
                        callback.onFailure(ExecutorCall.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCall.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ExecutorCall.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response execute() throws IOException {
        // execute stays synchronous on the calling thread; only enqueue switches threads.
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call clone() {
        return new ExecutorCall(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
