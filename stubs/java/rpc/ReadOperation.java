// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package rpc;

import java.io.IOException;

public interface ReadOperation {
    int read(ReadableBuffer buffer, int length, Object dest, int value) throws IOException;
}
