package reactive;

import com.bumptech.glide.e_2;

import java.util.concurrent.atomic.AtomicReference;

import md.j_2;
import md.m_2;
import md.n_2;
import md.o_2;

import qd.c_2;

/**
 * Maps the success value it receives onto a {@link m_2} source, subscribes to it and
 * relays that source's signals to the downstream {@link o_2}.
 */
public final class MapToPublisherObserver
		extends AtomicReference
		implements o_2, j_2,
		od.b_2 {

	public final o_2 downstream;

	public final c_2 mapper;

	/**
	 * @param downstream the {@link o_2} that will receive signals from this instance.
	 * @param mapper     the function that receives the success value and should return
	 *                   the {@link m_2} instance to be subscribed to by this instance
	 */
	public MapToPublisherObserver(o_2 downstream, c_2 mapper) {
		this.downstream = downstream;
		this.mapper = mapper;
	}

	@Override
	public final void a() {
		this.downstream.a();
	}

	@Override
	public final void b(od.b_2 d) {
		// The upstream handle lives in this AtomicReference itself; isDisposed reads it back with
		// get().
		rd.b_2.replace(this, d);
	}

	@Override
	public final void c(Object item) {
		n_2 p;

		// A Throwable from the mapper, from the check on its result, or from the cast goes to
		// downstream.onError, and nothing is subscribed.
		try {
			Object fresultvalue = this.mapper.apply(item);
			sd.c_2.a(fresultvalue,
					"The mapper returned a null Publisher");
			p = (n_2) fresultvalue;
		} catch (Throwable ex) {
			e_2.z(ex);
			this.downstream.onError(ex);
			return;
		}

		// This cast sits outside the try, so a failure here reaches the caller instead of onError.
		m_2 msource = (m_2) p;
		// The same observer subscribes to the mapped source, so that source's signals pass through
		// this object to downstream.
		msource.e(this);
	}

	@Override
	public final void d(Object item) {
		this.downstream.d(item);
	}

	@Override
	public final void dispose() {
		rd.b_2.dispose(this);
	}

	@Override
	public final boolean isDisposed() {
		return rd.b_2.isDisposed((od.b_2) this.get());
	}

	@Override
	public final void onError(Throwable ex) {
		this.downstream.onError(ex);
	}
}
