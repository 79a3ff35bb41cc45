package completable.op;

/**
 * Stateless, so the one INSTANCE is shared; every subscriber completes at once.
 */
public final class EmptyCompletable extends reactive.Completable {
    public static final EmptyCompletable INSTANCE;

    static {
        INSTANCE = new EmptyCompletable();
    }

    @Override
    public final void subscribeActual(reactive.CompletableObserver ce) {
        internaldisposables.EmptyDisposable.complete(ce);
    }
}
