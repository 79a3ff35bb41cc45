package completable.op;

/**
 * Holds the callbacks; every subscription gets its own CallbackObserver that reads them from here.
 */
public final class CompletableDoOnEach extends reactive.Completable {
    public final functions.Described onComplete;
    public final functions.Described onAfterTerminate;
    public final functions.Described onTerminate;
    public final functions.Described onDispose;
    public final functions.Consumer onError;
    public final functions.Consumer onSubscribe;
    public final reactive.Completable source;

    /**
     * Only onError and onComplete are configurable. Their timing relative to downstream is set by
     * CallbackObserver.
     */
    public CompletableDoOnEach(reactive.Completable source, functions.Consumer onError, functions.Described onComplete) {
        super();
        // the remaining callbacks are no-ops
        internalfunctions.EmptyConsumer accept = internalfunctions.FunctionConstants.EMPTY_CONSUMER;
        app.downloads.MultiAction run = internalfunctions.FunctionConstants.EMPTY_ACTION;
        this.source = source;
        this.onSubscribe = accept;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = run;
        this.onAfterTerminate = this.onTerminate;
        this.onDispose = this.onAfterTerminate;
    }

    @Override
    public final void subscribeActual(reactive.CompletableObserver ce) {
        final CallbackObserver cb = new CallbackObserver(this, ce);
        // Nothing runs until subscription, and each subscriber gets a separate observer.
        this.source.subscribe(cb);
    }
}
