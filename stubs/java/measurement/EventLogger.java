// Stand-in for a class of Firebase In-App Messaging / Analytics (not served on Maven Central):
// only the members the app's merged classes touch.
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
