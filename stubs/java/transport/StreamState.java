// Stand-in for gRPC internals (io.grpc okhttp transport) that Firebase In-App Messaging uses; not
// in the build: only the members the app's merged classes touch.
package transport;

import rpc.Headers;

public class StreamState {
    public final Object lock = new Object();

    public static void start(StreamState state, Headers headers, String path) { }
}
