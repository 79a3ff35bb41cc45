// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package rpc;

public class TrackedEntry {
    public boolean w() {
        return false;
    }

    public int v() {
        return 0;
    }
}
