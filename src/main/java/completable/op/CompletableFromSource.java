/*
 * Completable that turns an action, a callable or an Observable into a single completion signal,
 * chosen by kind. For kinds 0 and 1 it gives the observer a disposable, then runs the source on
 * the subscribing thread. It then reports completion or the thrown error, unless the observer
 * disposed in the meantime. For any other kind, the source is subscribed with a
 * FromObservableObserver that wraps the caller's observer.
 */
package completable.op;

import java.util.concurrent.Callable;

import observablebridge.FromObservableObserver;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Kind 0 runs a Described action, kind 1 calls a Callable, and any other kind adapts a Observable.
 */
public final class CompletableFromSource extends io.reactivex.Completable {
    public final int kind;
    public final Object source;

    public CompletableFromSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(io.reactivex.CompletableObserver observer) {
        // A no-op runnable, so the disposable only records whether the observer disposed.
        Runnable scheduler = io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE;
        switch (this.kind) {
            case 0: {
                io.reactivex.disposables.Disposable disposable = io.reactivex.disposables.Disposables.fromRunnable(scheduler);
                // The observer gets the disposable before the work runs, so it can dispose while
                // the action is running.
                observer.onSubscribe(disposable);
                try {
                    Object described = this.source;
                    ((io.reactivex.functions.Action) described).run();
                }
                catch (Throwable th) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(th);
                    // If the observer disposed during the run, the error cannot go downstream and
                    // is passed to the global RxJavaPlugins handler instead.
                    if (!disposable.isDisposed()) {
                        observer.onError(th);
                        return;
                    }
                    io.reactivex.plugins.RxJavaPlugins.onError(th);
                    return;
                }
                // If the observer disposed during the run, no completion is sent.
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                    return;
                }
                return;
            }
            case 1: {
                io.reactivex.disposables.Disposable disposable = io.reactivex.disposables.Disposables.fromRunnable(scheduler);
                observer.onSubscribe(disposable);
                try {
                    Callable callable = (Callable) this.source;
                    // The callable's return value is discarded; only whether it throws matters.
                    callable.call();
                }
                catch (Throwable th) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(th);
                    if (!disposable.isDisposed()) {
                        observer.onError(th);
                        return;
                    }
                    io.reactivex.plugins.RxJavaPlugins.onError(th);
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                    return;
                }
                return;
            }
            default: {
                // Precondition: the source must be an Observable, or these casts throw
                // ClassCastException.
                ObservableSource streamSource = (ObservableSource) this.source;
                FromObservableObserver fromObserver = new FromObservableObserver(observer);
                ((Observable) streamSource).subscribe(fromObserver);
                return;
            }
        }
    }
}
