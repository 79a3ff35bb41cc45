/*
 * Stand-in for the app-store billing library: told when a purchase flow ends.
 */
package billing;

public interface PurchaseListener {
    void onPurchaseResult(PurchaseResult result, Purchase purchase);
}
