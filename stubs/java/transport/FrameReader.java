// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package transport;

import rpc.PayloadDecoder;

public interface FrameReader {
    void scheduleRetry(int delay);

    void setPriority(int priority);

    void dispatchResponse(InboundBuffer buffer);

    void close();

    void cancelAll();

    void addResponse(PayloadDecoder decoder);
}
