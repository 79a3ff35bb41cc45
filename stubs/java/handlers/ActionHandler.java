// Stand-in for a gRPC (io.grpc) transport-factory interface, which Firebase In-App Messaging uses and
// the build does not have: only the member the app's merged classes implement.
package handlers;

public interface ActionHandler {
    int getDefaultPort();
}
