package app.queue;

/**
 * Joins FusionQueue with org.reactivestreams.Subscription and declares no members of its own.
 */
public interface FusionSubscriber extends FusionQueue, org.reactivestreams.Subscription {
}
