/*
 * Stand-in for the app-store billing library: answer of the check for the store's purchases.
 */
package callback;

public interface PaymentListener {
    void onPurchaseChecked(boolean available);

    void onError(Throwable error);
}
