package reactive;

import md.h_2;
import md.k;
import md.m_2;
import md.o_2;

import qd.c_2;

import w3.q_2;

/**
 * Maps the success value of the source onto a m_2 and
 * subscribes to it, relaying its emissions to a o_2, in a flattening
 * manner.
 */

public final class MapPublisher extends m_2 {

    /** mapper function */
    public final c_2 mapper;

    /**
     * source
     */
    public final k source;

    /**
     * The source and mapper are stored under wider types. f casts source back to h_2.
     */
    public MapPublisher(h_2 mSource,
            q_2 mMapper1) {
        this.source = mSource;
        this.mapper = mMapper1;
    }

    @Override
    public final void f(o_2 subscriber) {
        MapToPublisherObserver parent = new MapToPublisherObserver(subscriber, this.mapper);
        // The observer reaches subscriber before source is subscribed, so subscriber can dispose
        // it before any signal.
        subscriber.b(parent);
        ((h_2) this.source).c(parent);
    }
}
