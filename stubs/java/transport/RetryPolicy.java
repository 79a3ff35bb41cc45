// Stand-in for gRPC's (io.grpc) exponential backoff policy, which Firebase In-App Messaging uses and the
// build does not have: only the fields the app's merged classes set.
package transport;

import java.util.Random;

public class RetryPolicy {
    public Random random;
    public long initialBackoffNanos;
    public long maxBackoffNanos;
    public double multiplier;
    public double jitter;
}
