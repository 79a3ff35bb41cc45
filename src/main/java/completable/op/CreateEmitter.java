package completable.op;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This object is the reference that holds whichever upstream is current. It is the only disposable
 * downstream ever sees.
 */
public final class CreateEmitter extends AtomicReference<disposables.DisposableItem> implements reactive.CompletableObserver, disposables.DisposableItem {
    public final reactive.CompletableObserver downstream;
    public final reactive.Completable source;

    public CreateEmitter(reactive.Completable source, reactive.CompletableObserver downstream) {
        this.downstream = downstream;
        this.source = source;
    }

    // Once the first source completes, subscribes to the next one
    @Override
    public final void onComplete() {
        // Kind 0 writes the second source's upstream into this same reference and does not call
        // downstream.onSubscribe again.
        reactive.CompletableObserver forw = new CompletableForwarder(this, this.downstream, 0);
        this.source.subscribe(forw);
    }

    @Override
    public final void onSubscribe(disposables.DisposableItem disposable) {
        // Only the first upstream is accepted, so downstream gets onSubscribe once.
        if (internaldisposables.DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        internaldisposables.DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return internaldisposables.DisposableHelper.isDisposed((disposables.DisposableItem) this.get());
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }
}
