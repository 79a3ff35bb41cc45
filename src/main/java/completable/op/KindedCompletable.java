/*
 * Completable whose subscribe behaviour depends on kind; it places a purpose-built observer
 * between the source and the caller. The kinds differ in how the caller learns of its disposable.
 * In kinds 0 and 1 the wrapping observer passes one on when the source subscribes. Kind 2 and the
 * default kind call onSubscribe with the wrapper before subscribing the source. Each kind casts
 * source and mapper to the types it expects.
 */
package completable.op;

import flatmapping.FlatMapCompletableObserver;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Kind chooses the operator, and the runtime types of source and mapper depend on it. Kind 0 runs
 * source, then mapper. Kind 1 completes on errors the predicate accepts. Kind 2 resumes with a
 * mapped fallback. Any other kind flat-maps a Single.
 */
public final class KindedCompletable extends io.reactivex.Completable {
    /**
     * Its type depends on kind: the second Completable for kind 0, a Predicate for kind 1, and a
     * Function for kind 2 and the default.
     */
    public final Object mapper;
    /**
     * A Completable for kinds 0 to 2 and a Single for any other kind.
     */
    public final Object source;
    public final int kind;

    public KindedCompletable(int kind, Object source, Object mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(io.reactivex.CompletableObserver observer) {
        int kind = this.kind;
        Object mapper = this.mapper;
        Object source = this.source;
        switch (kind) {
            case 0: {
                io.reactivex.Completable upstream = (io.reactivex.Completable) source;
                ((io.reactivex.Completable) upstream).subscribe(new CreateEmitter((io.reactivex.Completable) mapper, observer));
                return;
            }
            case 1: {
                io.reactivex.Completable upstream = (io.reactivex.Completable) source;
                ((io.reactivex.Completable) upstream).subscribe(new CompletableForwarder(this, observer, 1));
                return;
            }
            case 2: {
                ErrorMapperObserver ermapobs = new ErrorMapperObserver(observer, (io.reactivex.functions.Function) mapper);
                // Downstream gets the wrapper first because ErrorMapperObserver.onSubscribe only
                // stores the upstream and never notifies downstream.
                observer.onSubscribe(ermapobs);
                io.reactivex.Completable upstream = (io.reactivex.Completable) source;
                ((io.reactivex.Completable) upstream).subscribe(ermapobs);
                return;
            }
            default: {
                FlatMapCompletableObserver flatMapObserver = new FlatMapCompletableObserver(observer, (io.reactivex.functions.Function) mapper);
                // Same order as kind 2: downstream already holds the wrapper before the Single is
                // subscribed.
                observer.onSubscribe(flatMapObserver);
                Single single = (Single) (SingleSource) source;
                single.subscribe(flatMapObserver);
                return;
            }
        }
    }
}
