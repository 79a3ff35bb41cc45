/*
 * Observer placed between a source Completable and a downstream observer that runs the callbacks
 * held by its parent CompletableDoOnEach around each signal. onSubscribe runs the subscribe
 * callback before passing itself downstream. onComplete and onError run their own callback and the
 * terminate callback before the downstream signal, then the after-terminate callback after it. The
 * upstream field doubles as a state marker: it is set to DISPOSED only when the subscribe callback
 * fails, and later terminal events then skip the callbacks.
 */
package completable.op;

import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackObserver implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {
    public final CompletableDoOnEach parent;
    public final io.reactivex.CompletableObserver downstream;
    /**
     * Set in onSubscribe; dispose and isDisposed dereference it, so onSubscribe must have run
     * before they are called.
     */
    public io.reactivex.disposables.Disposable upstream;

    public CallbackObserver(CompletableDoOnEach parent, io.reactivex.CompletableObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        io.reactivex.CompletableObserver downstream = this.downstream;
        CompletableDoOnEach callbacks = this.parent;
        // DISPOSED here means the subscribe callback threw and downstream already got that error,
        // so this completion is dropped.
        if (this.upstream == io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
            return;
        }
        try {
            // If onComplete or onTerminate throws, downstream gets that error instead of
            // completion and onAfterTerminate does not run.
            callbacks.onComplete.run();
            callbacks.onTerminate.run();
        }
        catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            downstream.onError(th);
            return;
        }
        downstream.onComplete();
        try {
            // Runs after downstream has terminated, so its failure can only go to the global
            // RxJavaPlugins handler.
            callbacks.onAfterTerminate.run();
        }
        catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            io.reactivex.plugins.RxJavaPlugins.onError(th);
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        io.reactivex.CompletableObserver downstream = this.downstream;
        CompletableDoOnEach callbacks = this.parent;
        try {
            // Runs before validation, so a failing callback stops the subscription before
            // downstream learns of any disposable.
            callbacks.onSubscribe.accept(disposable);
        }
        catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            disposable.dispose();
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            // EmptyDisposable.error gives downstream a disposable first and then the error,
            // keeping the onSubscribe-first order.
            io.reactivex.internal.disposables.EmptyDisposable.error(th, downstream);
            return;
        }
        // validate refuses a second subscription: the new disposable is disposed and upstream
        // keeps the first one.
        if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        CompletableDoOnEach callbacks = this.parent;
        try {
            // A failing onDispose is reported globally, and the upstream is disposed either way.
            callbacks.onDispose.run();
        } catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            io.reactivex.plugins.RxJavaPlugins.onError(th);
        }
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onError(Throwable e) {
        CompletableDoOnEach callbacks = this.parent;
        if (this.upstream == io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
            // Downstream already got the subscribe-callback error, so this error goes to the
            // global handler instead.
            io.reactivex.plugins.RxJavaPlugins.onError(e);
            return;
        }
        try {
            callbacks.onError.accept(e);
            callbacks.onTerminate.run();
        }
        catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            // Example: a source error E combined with a callback failure T reaches downstream as
            // CompositeException(E, T); with no callback failure, E passes on unchanged.
            e = new io.reactivex.exceptions.CompositeException(e, th);
        }
        this.downstream.onError(e);
        try {
            callbacks.onAfterTerminate.run();
        }
        catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            io.reactivex.plugins.RxJavaPlugins.onError(th);
        }
    }


}
