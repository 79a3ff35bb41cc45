// Stand-in for a gRPC (io.grpc) readable buffer, which Firebase In-App Messaging uses and the build does
// not have: only the member the app's merged classes call.
package transport;

public interface BufferReader {
    void write(byte[] bytes, int offset, int length);
}
