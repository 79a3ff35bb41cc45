/*
 * Callback for a status code, possibly null response bytes and a message.
 */
package app.network3;

public interface ResponseListener {
    void onResponse(int status, byte[] data, String message);
}
