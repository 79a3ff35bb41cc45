package app.queue;

/**
 * Joins FusionQueue with od.b_2 and declares no members of its own.
 */
public interface FusionSubscription extends FusionQueue, io.reactivex.disposables.Disposable {
}
