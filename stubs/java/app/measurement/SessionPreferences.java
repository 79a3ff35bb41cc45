// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionPreferences {
    public final AtomicBoolean newSessionFlag = new AtomicBoolean();
    public final AtomicLong lastSessionTimestamp = new AtomicLong();
    public final AtomicReference<String> rolloutValue = new AtomicReference<>();

    public boolean isSessionTimedOut(long now) { return false; }
}
