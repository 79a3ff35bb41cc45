package app.fcm;

import java.util.ArrayDeque;
import java.util.Queue;

/** Pending topic operations of the messaging token and whether a sync of them runs. */
public final class InstanceIdJob {
    public final Queue store = new ArrayDeque();
    public boolean syncing;

    /** Marks a sync as started after delaySeconds. */
    public final synchronized void scheduleSync(long delaySeconds) {
        syncing = true;
    }
}
