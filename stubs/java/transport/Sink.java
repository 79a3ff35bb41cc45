// Stand-in for a gRPC (io.grpc) byte-writer interface, which Firebase In-App Messaging uses and the
// build does not have: only the member the app's merged classes implement.
package transport;

public interface Sink {
    int writeBytes(BufferReader bufferReader, int length, Object source, int offset);
}
