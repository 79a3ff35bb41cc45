/*
 * Stand-in for the app-store billing library: result of consuming a purchase.
 */
package callback;

public interface ConsumeListener {
    void onCancelled();

    void onConsumed(String productId);
}
