/*
 * Stand-in for the app-store billing library: answer of a purchase query (store reachable or not).
 */
package billing;

public interface PaymentListener {
    void onResult(boolean ok);

    void onFailure(Throwable error);
}
