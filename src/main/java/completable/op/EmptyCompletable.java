/*
 * A shared completable that, on each subscribe, gives the observer an empty disposable and
 * completes at once.
 */
package completable.op;

public final class EmptyCompletable extends io.reactivex.Completable {
    public static final EmptyCompletable INSTANCE;

    static {
        INSTANCE = new EmptyCompletable();
    }

    @Override
    public final void subscribeActual(io.reactivex.CompletableObserver ce) {
        io.reactivex.internal.disposables.EmptyDisposable.complete(ce);
    }
}
