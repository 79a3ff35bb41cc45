// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package rpc;

/** A shared executor resource: made by create(), shut down by close(). */
public interface SharedResource {
    Object create();

    void close(Object instance);
}
