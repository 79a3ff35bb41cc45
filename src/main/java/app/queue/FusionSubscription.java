package app.queue;

/**
 * Joins FusionQueue with io.reactivex.disposables.Disposable and declares no members of its own.
 */
public interface FusionSubscription extends FusionQueue, io.reactivex.disposables.Disposable {
}
