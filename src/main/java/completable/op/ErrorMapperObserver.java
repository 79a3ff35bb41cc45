package completable.op;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds whichever upstream is current, the original one or the fallback. KindedCompletable kind 2
 * hands it to downstream once.
 */
public final class ErrorMapperObserver extends AtomicReference<disposables.DisposableItem>
        implements reactive.CompletableObserver, disposables.DisposableItem {
    public boolean done;
    public final reactive.CompletableObserver downstream;
    public final functions.Measurable errorMapper;

    public ErrorMapperObserver(reactive.CompletableObserver downstream, functions.Measurable errorMapper) {
        this.downstream = downstream;
        this.errorMapper = errorMapper;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(disposables.DisposableItem disposable) {
       // The fallback's upstream takes the place of the first one, so disposing this object
       // cancels whichever source is running.
       internaldisposables.DisposableHelper.replace(this, disposable);
    }

    @Override
    public final void dispose() {
        internaldisposables.DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return internaldisposables.DisposableHelper.isDisposed((disposables.DisposableItem) this.get());
    }

    // The first error is mapped to a fallback source; a second error is passed on as is
    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            this.downstream.onError(e);
            return;
        }
        // Set before the mapper runs, so a fallback that fails is passed on rather than mapped
        // again, which would loop.
        this.done = true;
        reactive.CompletableObserver ce = this.downstream;
        reactive.Completable fallback;
        try {
            final functions.Measurable errorMapper = this.errorMapper;

            Object o = errorMapper.apply(e);
            // A null fallback throws here and, through the catch, reaches downstream combined with
            // the original error.
            internalfunctions.FunctionConstants.requireNonNull(o, "The errorMapper returned a null CompletableSource");

            fallback = (reactive.Completable) o;
        }
        catch (Throwable th) {
            com.bumptech.glide.e_2.z(th);
            ce.onError(new exceptions.CompositeException(e, th));
            return;
        }
        // The fallback's completion and error come back to this observer.
        fallback.subscribe(this);
    }
}
