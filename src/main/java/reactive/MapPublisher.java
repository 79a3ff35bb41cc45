package reactive;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.functions.Function;

import w3.q_2;

/**
 * Maps the success value of the source onto a m_2 and
 * subscribes to it, relaying its emissions to a o_2, in a flattening
 * manner.
 */

public final class MapPublisher extends Observable {

    /** mapper function */
    public final Function mapper;

    /**
     * source
     */
    public final MaybeSource source;

    /**
     * The source and mapper are stored under wider types. f casts source back to h_2.
     */
    public MapPublisher(Maybe mSource,
            q_2 mMapper1) {
        this.source = mSource;
        this.mapper = mMapper1;
    }

    @Override
    public final void subscribeActual(Observer subscriber) {
        MapToPublisherObserver parent = new MapToPublisherObserver(subscriber, this.mapper);
        // The observer reaches subscriber before source is subscribed, so subscriber can dispose
        // it before any signal.
        subscriber.onSubscribe(parent);
        ((Maybe) this.source).subscribe(parent);
    }
}
