package completable.op;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 0 relays both terminal signals unchanged and puts each upstream into the AtomicReference
 * held in state, never calling downstream.onSubscribe. Any other kind passes onSubscribe through
 * and filters errors with a predicate.
 */
public final class CompletableForwarder implements reactive.CompletableObserver {

    public final reactive.CompletableObserver downstream;
    public final Object state;
    // 0: forwards to the downstream and keeps the upstream in an AtomicReference; otherwise completes when the predicate accepts the error
    public final int kind;

    public CompletableForwarder(Object state, reactive.CompletableObserver downstream, int kind) {
        this.kind = kind;
        this.state = state;
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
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
                reactive.CompletableObserver observer = this.downstream;
                try {
                    // For non-zero kinds, state must be the KindedCompletable whose mapper is a
                    // Predicate, or this cast throws.
                    functions.Predicate predicate = (functions.Predicate) ((KindedCompletable) this.state).mapper;
                    handled = predicate.test(error);
                }
                catch (Throwable th) {
                    com.bumptech.glide.e_2.z(th);
                    // If the predicate itself throws, downstream receives both the original error
                    // and the predicate's failure.
                    observer.onError(new exceptions.CompositeException(error, th));
                    return;
                }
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
    public final void onSubscribe(disposables.DisposableItem disposable) {
        switch (this.kind) {
            case 0:
                // Storing the new upstream in the owner's reference means disposing the owner also
                // cancels this second source.
                internaldisposables.DisposableHelper.replace((AtomicReference<disposables.DisposableItem>) this.state, disposable);
                return;
            default:
                this.downstream.onSubscribe(disposable);
                return;
        }
    }
}
