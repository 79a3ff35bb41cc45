/*
 * Completable that wraps a source and attaches per-signal callbacks, of which the caller supplies
 * only onError and onComplete. Each subscription creates its own CallbackObserver that reads these
 * fields, so every subscriber shares the same callback objects.
 */
package completable.op;

public final class CompletableDoOnEach extends io.reactivex.Completable {
    public final io.reactivex.functions.Action onComplete;
    public final io.reactivex.functions.Action onAfterTerminate;
    public final io.reactivex.functions.Action onTerminate;
    public final io.reactivex.functions.Action onDispose;
    public final io.reactivex.functions.Consumer onError;
    public final io.reactivex.functions.Consumer onSubscribe;
    public final io.reactivex.Completable source;

    public CompletableDoOnEach(io.reactivex.Completable source, io.reactivex.functions.Consumer onError, io.reactivex.functions.Action onComplete) {
        super();
        // the remaining callbacks are no-ops
        io.reactivex.functions.Consumer accept = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action run = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        this.source = source;
        this.onSubscribe = accept;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = run;
        // Chained assignment: onTerminate, onAfterTerminate and onDispose all end up holding the
        // same empty action.
        this.onAfterTerminate = this.onTerminate;
        this.onDispose = this.onAfterTerminate;
    }

    @Override
    public final void subscribeActual(io.reactivex.CompletableObserver ce) {
        // The source is subscribed with the wrapper rather than the caller's observer, so every
        // signal passes through the callbacks first.
        final CallbackObserver cb = new CallbackObserver(this, ce);
        this.source.subscribe(cb);
    }
}
