package completable.op;

import flatmapping.FlatMapCompletableObserver;

import reactive.SingleItem;
import reactive.SingleItemSource;

/**
 * Kind chooses the operator, and the runtime types of source and mapper depend on it. Kind 0 runs
 * source, then mapper. Kind 1 completes on errors the predicate accepts. Kind 2 resumes with a
 * mapped fallback. Any other kind flat-maps a SingleItem.
 */
public final class KindedCompletable extends reactive.Completable {
    public final Object mapper;
    public final Object source;
    public final int kind;

    public KindedCompletable(int kind, Object source, Object mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(reactive.CompletableObserver observer) {
        int kind = this.kind;
        Object mapper = this.mapper;
        Object source = this.source;
        switch (kind) {
            case 0: {
                reactive.Completable upstream = (reactive.Completable) source;
                ((reactive.Completable) upstream).subscribe(new CreateEmitter((reactive.Completable) mapper, observer));
                return;
            }
            case 1: {
                reactive.Completable upstream = (reactive.Completable) source;
                ((reactive.Completable) upstream).subscribe(new CompletableForwarder(this, observer, 1));
                return;
            }
            case 2: {
                ErrorMapperObserver ermapobs = new ErrorMapperObserver(observer, (functions.Measurable) mapper);
                // Downstream must get onSubscribe here, because ErrorMapperObserver only stores
                // its upstream and never forwards it.
                observer.onSubscribe(ermapobs);
                reactive.Completable upstream = (reactive.Completable) source;
                ((reactive.Completable) upstream).subscribe(ermapobs);
                return;
            }
            default: {
                FlatMapCompletableObserver flatMapObserver = new FlatMapCompletableObserver(observer, (functions.Measurable) mapper);
                observer.onSubscribe(flatMapObserver);
                SingleItem single = (SingleItem) (SingleItemSource) source;
                single.subscribe(flatMapObserver);
                return;
            }
        }
    }
}
