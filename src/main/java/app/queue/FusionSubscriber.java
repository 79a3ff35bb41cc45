package app.queue;

/**
 * Joins FusionQueue with xf.c_2 and declares no members of its own.
 */
public interface FusionSubscriber extends FusionQueue, org.reactivestreams.Subscription {
}
