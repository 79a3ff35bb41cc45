// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package tasks;

public class RequestTask implements Runnable {
    public RequestTask(int delay, int kind, Object owner) { }

    @Override
    public void run() { }
}
