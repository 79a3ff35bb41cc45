/*
 * Stand-in for the app-store billing library: the outcome of a billing call (0 = OK; negative
 * codes are the helper's own: -1005 user cancelled, -1008 bad data, ...).
 */
package billing;

public class PurchaseResult {
    public final int code;
    public final String message;

    public PurchaseResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
