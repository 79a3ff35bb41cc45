// Stand-in for a gRPC (io.grpc) buffer interface, which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes call.
package handlers;

public interface SizedItem {
    boolean isReady();

    int size();
}
