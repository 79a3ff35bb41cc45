/*
 * Stand-in for the app-store billing library: result of consuming a purchase (product id on
 * success).
 */
package consume;

public interface ConsumeListener {
    void onSuccess(String productId);

    void onFailure();
}
