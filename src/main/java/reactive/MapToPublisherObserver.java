package reactive;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.functions.Function;

/**
 * Maps the success value it receives onto a {@link Observable} source, subscribes to it and
 * relays that source's signals to the downstream {@link Observer}.
 */
public final class MapToPublisherObserver
		extends AtomicReference
		implements Observer, MaybeObserver,
		io.reactivex.disposables.Disposable {

	public final Observer downstream;

	public final Function mapper;

	/**
	 * @param downstream the {@link Observer} that will receive signals from this instance.
	 * @param mapper     the function that receives the success value and should return
	 *                   the {@link Observable} instance to be subscribed to by this instance
	 */
	public MapToPublisherObserver(Observer downstream, Function mapper) {
		this.downstream = downstream;
		this.mapper = mapper;
	}

	@Override
	public final void onComplete() {
		this.downstream.onComplete();
	}

	@Override
	public final void onSubscribe(io.reactivex.disposables.Disposable d) {
		// The upstream handle lives in this AtomicReference itself; isDisposed reads it back with
		// get().
		io.reactivex.internal.disposables.DisposableHelper.replace(this, d);
	}

	@Override
	public final void onSuccess(Object item) {
		ObservableSource source;

		// A Throwable from the mapper, from the check on its result, or from the cast goes to
		// downstream.onError, and nothing is subscribed.
		try {
			Object mapped = this.mapper.apply(item);
			io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapped,
					"The mapper returned a null Publisher");
			source = (ObservableSource) mapped;
		} catch (Throwable ex) {
			Exceptions.throwIfFatal(ex);
			this.downstream.onError(ex);
			return;
		}

		// This cast sits outside the try, so a failure here reaches the caller instead of onError.
		Observable observable = (Observable) source;
		// The same observer subscribes to the mapped source, so that source's signals pass through
		// this object to downstream.
		observable.subscribe(this);
	}

	@Override
	public final void onNext(Object item) {
		this.downstream.onNext(item);
	}

	@Override
	public final void dispose() {
		io.reactivex.internal.disposables.DisposableHelper.dispose(this);
	}

	@Override
	public final boolean isDisposed() {
		return io.reactivex.internal.disposables.DisposableHelper.isDisposed((io.reactivex.disposables.Disposable) this.get());
	}

	@Override
	public final void onError(Throwable ex) {
		this.downstream.onError(ex);
	}
}
