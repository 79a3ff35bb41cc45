/*
 * Stand-in for the app-store billing library: the party waiting for the end of a purchase flow.
 */
package market;

public interface MarketPurchaseStatusListener {
}
