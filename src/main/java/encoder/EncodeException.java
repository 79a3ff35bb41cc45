package encoder;

/** Failure to encode a value as JSON. */
public final class EncodeException extends RuntimeException {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
