// Stand-in for a gRPC (io.grpc) buffer-accessor interface, which Firebase In-App Messaging uses and
// the build does not have: only the members the app's merged classes implement.
package transport;

public interface ItemAccessor {
    boolean isReady(Object item);

    int sizeOf(Object item);
}
