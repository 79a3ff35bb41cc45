// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package rpc;

/** Reads a flag and a count off a tracked entry. */
public interface EntryProbe {
    boolean d(Object entry);

    int e(Object entry);
}
