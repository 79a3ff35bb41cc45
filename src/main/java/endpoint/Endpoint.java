package endpoint;

/** A server address with its scheme. */
public final class Endpoint {
    public final Scheme scheme;

    public Endpoint(Scheme scheme) {
        this.scheme = scheme;
    }
}
