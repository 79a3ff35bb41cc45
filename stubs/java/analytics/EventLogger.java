package analytics;

import android.util.Log;

/**
 * Stand-in for the analytics service (Firebase/Flurry events): events are only written to the log.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String category, String event) {
        Log.d("EventLogger", category + ": " + event);
    }
}
