/*
 * Observer that, on the first upstream error, asks errorMapper for a fallback Completable and
 * subscribes itself to it again. Downstream therefore sees the fallback's outcome instead of the
 * error. The AtomicReference it extends holds the current upstream and is replaced when the
 * fallback subscribes. The done flag limits the mapping to a single round.
 */
package completable.op;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorMapperObserver extends AtomicReference<io.reactivex.disposables.Disposable>
        implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {
    public boolean done;
    public final io.reactivex.CompletableObserver downstream;
    public final io.reactivex.functions.Function errorMapper;

    public ErrorMapperObserver(io.reactivex.CompletableObserver downstream, io.reactivex.functions.Function errorMapper) {
        this.downstream = downstream;
        this.errorMapper = errorMapper;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
       // Does not call downstream.onSubscribe: the caller hands this object to downstream before
       // subscribing, and replace later swaps in the fallback's disposable.
       io.reactivex.internal.disposables.DisposableHelper.replace(this, disposable);
    }

    @Override
    public final void dispose() {
        io.reactivex.internal.disposables.DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return io.reactivex.internal.disposables.DisposableHelper.isDisposed(this.get());
    }

    // The first error is mapped to a fallback source; a second error is passed on as is
    @Override
    public final void onError(Throwable e) {
        // A second error, which comes from the fallback, is passed on without another mapping.
        if (this.done) {
            this.downstream.onError(e);
            return;
        }
        this.done = true;
        io.reactivex.Completable fallback;
        try {
            Object mapped = this.errorMapper.apply(e);
            // A null fallback throws here and is reported below as CompositeException(original
            // error, NullPointerException).
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapped, "The errorMapper returned a null CompletableSource");

            fallback = (io.reactivex.Completable) mapped;
        }
        catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            this.downstream.onError(new io.reactivex.exceptions.CompositeException(e, th));
            return;
        }
        // Because this same object is subscribed again, the fallback's completion or error reaches
        // downstream through the methods above.
        fallback.subscribe(this);
    }
}
