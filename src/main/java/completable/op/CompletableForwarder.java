/*
 * Observer with two behaviours selected by kind, whose state field changes type with it. For kind
 * 0, used by CreateEmitter, state is the AtomicReference that holds the current upstream, and
 * subscribing swaps the new disposable into it instead of notifying downstream. For other kinds,
 * used by KindedCompletable kind 1, state is that KindedCompletable, whose mapper is tested as a
 * Predicate against each error.
 */
package completable.op;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableForwarder implements io.reactivex.CompletableObserver {

    public final io.reactivex.CompletableObserver downstream;
    public final Object state;
    // 0: forwards to the downstream and keeps the upstream in an AtomicReference; otherwise completes when the predicate accepts the error
    public final int kind;

    public CompletableForwarder(Object state, io.reactivex.CompletableObserver downstream, int kind) {
        this.kind = kind;
        this.state = state;
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        // Completion is forwarded unchanged for every kind.
        switch (this.kind) {
            case 0:
                this.downstream.onComplete();
                return;
            default:
                this.downstream.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                this.downstream.onError(error);
                return;
            default:
                boolean handled;
                io.reactivex.CompletableObserver observer = this.downstream;
                try {
                    // The mapper is read from the KindedCompletable when the error arrives and is
                    // cast to Predicate; any other state type fails this cast.
                    io.reactivex.functions.Predicate predicate = (io.reactivex.functions.Predicate) ((KindedCompletable) this.state).mapper;
                    handled = predicate.test(error);
                }
                catch (Throwable th) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(th);
                    // A throwing predicate turns the error into CompositeException(original error,
                    // predicate failure).
                    observer.onError(new io.reactivex.exceptions.CompositeException(error, th));
                    return;
                }
                // Example: with a predicate that accepts IOException, an IOException becomes a
                // normal completion, while an IllegalStateException still reaches downstream as an
                // error.
                if (handled) {
                    observer.onComplete();
                    return;
                }
                else {
                    observer.onError(error);
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        switch (this.kind) {
            case 0:
                // replace swaps in the second source's disposable without disposing the first,
                // which has already completed; if the reference is already disposed, the new
                // disposable is disposed at once.
                io.reactivex.internal.disposables.DisposableHelper.replace((AtomicReference<io.reactivex.disposables.Disposable>) this.state, disposable);
                return;
            default:
                this.downstream.onSubscribe(disposable);
                return;
        }
    }
}
