package remote;

/**
 * Told the outcome message of a device removal (logout or device manager).
 */
public interface ResultCallback {
    void onSuccess(String message);
}
