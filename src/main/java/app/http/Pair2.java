/*
 * Immutable pairing of one HeaderInfo with one RequestInfo.
 */
package app.http;

public final class Pair2 {
    public final HeaderInfo first;
    public final RequestInfo second;

    public Pair2(HeaderInfo header, RequestInfo request) {
        this.first = header;
        this.second = request;
    }
}
