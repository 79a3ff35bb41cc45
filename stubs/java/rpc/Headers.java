// Stand-in for gRPC internals (io.grpc okhttp transport) that Firebase In-App Messaging uses; not
// in the build: only the members the app's merged classes touch.
package rpc;

public class Headers {
}
