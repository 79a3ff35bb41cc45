// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package rpc;

import java.io.IOException;
import java.io.OutputStream;

public interface ReadableBuffer {
    void skipBytes(int length);

    void readBytes(OutputStream dest, int length) throws IOException;
}
