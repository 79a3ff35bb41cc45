/*
 * Stand-in for the app-store billing library: answer of the inventory query.
 */
package callbacks;

import billing.Purchase;

import java.util.ArrayList;

public interface PurchaseListener {
    /** The owned purchase of the product asked for, or null when there is none. */
    void onPurchase(Purchase purchase);

    void onLaunch();

    void onError(Exception exception);

    void onInventory(ArrayList list);
}
