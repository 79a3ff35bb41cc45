/*
 * Stand-in for the app-store billing library: the activity that starts the store's purchase screen.
 */
package billing;

public interface MarketPurchaseLauncher {
    void launchMarketPurchase(IabHelper helper, PurchaseListener listener);
}
