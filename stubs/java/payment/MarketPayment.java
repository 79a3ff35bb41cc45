/*
 * Stand-in for the app-store billing library: common type of the store billing clients.
 */
package payment;

public interface MarketPayment {
}
