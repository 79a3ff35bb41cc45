/*
 * Mutable holder for an outcome: success flag, code, payload, error, extras.
 */
package result;

public final class ResultHolder {
    public Object meta;
    public boolean success;
    public Object payload;
    public int code;
    public Object error;
    public Object extra;
}
