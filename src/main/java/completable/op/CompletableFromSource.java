package completable.op;

import java.util.concurrent.Callable;

import observablebridge.FromObservableObserver;

import plugins.CustomTabsCache;

import reactive.Stream;
import reactive.StreamSource;

/**
 * Kind 0 runs a Described action, kind 1 calls a Callable, and any other kind adapts a Stream.
 */
public final class CompletableFromSource extends reactive.Completable {
    public final int kind;
    public final Object source;

    public CompletableFromSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(reactive.CompletableObserver observer) {
        // This disposable wraps a no-op, so it only records whether downstream has cancelled.
        internalfunctions.EmptyRunnable scheduler = internalfunctions.FunctionConstants.EMPTY_RUNNABLE;
        switch (this.kind) {
            case 0: {
                disposables.RunnableDisposable disposable = new disposables.RunnableDisposable(scheduler);
                // Downstream receives the disposable before the work runs, so it can cancel early.
                // The checks below then suppress the terminal signal.
                observer.onSubscribe(disposable);
                try {
                    Object described = this.source;
                    ((functions.Described) described).run();
                }
                catch (Throwable th) {
                    com.bumptech.glide.e_2.z(th);
                    // An error after cancellation cannot go downstream, so it is reported instead
                    // of being dropped.
                    if (!disposable.isDisposed()) {
                        observer.onError(th);
                        return;
                    }
                    CustomTabsCache.reportError(th);
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                    return;
                }
                return;
            }
            case 1: {
                disposables.RunnableDisposable disposable = new disposables.RunnableDisposable(scheduler);
                observer.onSubscribe(disposable);
                try {
                    Callable callable = (Callable) this.source;
                    // The returned value is discarded; only success or a thrown exception matters.
                    callable.call();
                }
                catch (Throwable th) {
                    com.bumptech.glide.e_2.z(th);
                    if (!disposable.isDisposed()) {
                        observer.onError(th);
                        return;
                    }
                    CustomTabsCache.reportError(th);
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                    return;
                }
                return;
            }
            default: {
                StreamSource streamSource = (StreamSource) this.source;
                FromObservableObserver fromObserver = new FromObservableObserver(observer);
                ((Stream) streamSource).subscribe(fromObserver);
                return;
            }
        }
    }
}
