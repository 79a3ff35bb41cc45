/*
 * Observer that runs two Completables one after the other. It subscribes to the first, and when
 * that completes it subscribes to the stored second source. The AtomicReference it extends holds
 * whichever upstream is current, so the one disposable given to downstream covers both stages.
 */
package completable.op;

import java.util.concurrent.atomic.AtomicReference;

public final class CreateEmitter extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {
    public final io.reactivex.CompletableObserver downstream;
    public final io.reactivex.Completable source;

    public CreateEmitter(io.reactivex.Completable source, io.reactivex.CompletableObserver downstream) {
        this.downstream = downstream;
        this.source = source;
    }

    // Once the first source completes, subscribes to the next one
    @Override
    public final void onComplete() {
        // Kind 0 of the forwarder puts the second source's disposable into this reference and
        // passes its terminal signal straight to downstream.
        io.reactivex.CompletableObserver forw = new CompletableForwarder(this, this.downstream, 0);
        this.source.subscribe(forw);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // setOnce lets only the first subscription announce itself downstream; a repeated call
        // disposes the extra disposable.
        if (io.reactivex.internal.disposables.DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        io.reactivex.internal.disposables.DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return io.reactivex.internal.disposables.DisposableHelper.isDisposed((io.reactivex.disposables.Disposable) this.get());
    }

    @Override
    public final void onError(Throwable error) {
        // An error from the first source ends the chain, and the second source is never
        // subscribed.
        this.downstream.onError(error);
    }
}
