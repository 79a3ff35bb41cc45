/*
 * Stand-in for the app-store billing library: answer of the owned-purchases query.
 */
package billingcallback;

import billing.Purchase;

import java.util.ArrayList;

public interface PurchaseQueryListener {
    void onPurchasesReceived(ArrayList purchases);

    void onPurchaseReceived(Purchase purchase);

    void onQueryFailed(Throwable error);
}
