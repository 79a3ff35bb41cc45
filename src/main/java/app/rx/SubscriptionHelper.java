package app.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubscriptionHelper {
    public static volatile SubscriptionHelper instance;
    public static final Lazy<SubscriptionHelper> defaultPriority = LazyKt.lazy(SubscriptionHelper::new);
    public final PublishSubject<Object> dispatcher = PublishSubject.create();

    /**
     * Each call subscribes observer to the chain built from dispatcher (work on io, delivery on
     * the main thread). The subscription is returned to the caller.
     */
    public final Disposable subscribe(
        Consumer<Object> observer) {
        return dispatcher.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
