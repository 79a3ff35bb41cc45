// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package transport;

public class GuardedListener implements FrameListener {
    public final FrameListener delegate;

    public GuardedListener(FrameListener delegate) {
        this.delegate = delegate;
    }
}
