// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package transport;

import java.io.Closeable;

public class ClosingTask implements Runnable {
    private final Runnable task;

    public ClosingTask(Object owner, Runnable task, Closeable closer) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
