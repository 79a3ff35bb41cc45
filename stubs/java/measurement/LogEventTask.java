// Stand-in for a class of Firebase In-App Messaging / Analytics (not served on Maven Central):
// only the members the app's merged classes touch.
package measurement;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    public LogEventTask(EventLogger logger, String name, Bundle params) { }

    @Override
    public void run() { }
}
