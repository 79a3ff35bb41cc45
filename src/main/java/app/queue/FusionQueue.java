package app.queue;

/**
 * Extends the raw SimpleQueue type, so its items are seen as Object.
 */
public interface FusionQueue extends SimpleQueue {
    /**
     * Requests fusion in the given mode.
     */
    int requestFusion(int mode);
}
