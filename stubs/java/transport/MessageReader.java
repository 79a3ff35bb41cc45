// Stand-in for an internal class of gRPC (io.grpc), which Firebase In-App Messaging uses and the build
// does not have: only the members the app's merged classes touch.
package transport;

import rpc.PayloadDecoder;

public class MessageReader {
    public int maxSize;
    public boolean closeRequested;
    public FrameListener listener;

    public void addResponse(PayloadDecoder decoder) { }
}
