// Stand-in for gRPC internals (io.grpc okhttp transport) that Firebase In-App Messaging uses; not
// in the build: only the members the app's merged classes touch.
package transport;

public class ClientStream {
    public final Method method = new Method();
    public boolean useGet;
    public final StreamState state = new StreamState();

    public static class Method {
        public String fullName = "";
    }
}
