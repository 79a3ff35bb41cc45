package metrics;

import java.util.Map;

/** Receives the outcome of an upload (name, HTTP status, error, body, headers). */
public interface Measurable {
    void logPayload(String name, int status, Throwable error, byte[] data, Map headers);
}
