// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package transport;

public class ForwardingListener implements FrameListener {
    public final FrameListener first;
    public final FrameListener second;

    public ForwardingListener(FrameListener first, FrameListener second) {
        this.first = first;
        this.second = second;
    }
}
