/*
 * Drives the market billing flow for one PurchaseManager. After setup succeeds it queries the
 * owned purchases and passes their product ids on for a product info lookup. A setup failure, a
 * query failure or a disconnect disposes the manager.
 */
package payment2;

import app.payment.MarketBillingClient;
import billingcallback.IabSetupListener;
import billingcallback.PurchaseQueryListener;
import billing.Purchase;

import java.util.ArrayList;

/**
 * Bridges the market IAB lifecycle with later stages.
 * Once the purchases are received, fetches their products info and hands it off
 * to the purchase result handler.
 */
public final class MarketPurchaseCallback implements IabSetupListener, PurchaseQueryListener {
    public final PurchaseManager purchaseManager;

    public MarketPurchaseCallback(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void onSetupFinished(boolean z) {
        PurchaseManager purchaseManager = this.purchaseManager;
        // A successful setup queries purchases with a new callback on the same manager; an
        // unsuccessful one disposes the manager.
        if (z) {
            purchaseManager.getClass();
            MarketPurchaseCallback callback = new MarketPurchaseCallback(purchaseManager);
            ((MarketBillingClient) purchaseManager.iabHelper).queryPurchases(callback);
        } else {
            purchaseManager.dispose();
        }
    }

    @Override
    public void onPurchasesReceived(ArrayList arrayList) {
        // Throws when the manager's marketListener was never assigned, because the purchases are
        // stored on that handler's owner state.
        PurchaseResultHandler purchaseResultHandler = this.purchaseManager.marketListener;
        if (purchaseResultHandler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("marketPurchaseIabListener");
            throw null;
        }
        // The purchases are copied into the shared ProductConsumeState. Their product ids, in the
        // same order, go to a new ProductInfoFetcher, whose result reaches a fresh
        // PurchaseResultHandler over that same state.
        ArrayList purchases = new ArrayList<>(arrayList);
        ProductConsumeState state = purchaseResultHandler.owner;
        state.purchases = purchases;
        ArrayList productIds = new ArrayList<>(purchases.size());
        for (Purchase purchase : (ArrayList<Purchase>) purchases) {
            productIds.add(purchase.getProductId());
        }
        ProductInfoFetcher productInfoFetcher = new ProductInfoFetcher();
        productInfoFetcher.listener = new PurchaseResultHandler(state);
        productInfoFetcher.fetchProductInfo(productIds);
    }

    /**
     * A single received purchase is ignored; only the list from onPurchasesReceived is used.
     */
    @Override
    public void onPurchaseReceived(Purchase purchase) {
    }

    @Override
    public void onSetupFailed(Exception exc) {
        this.purchaseManager.dispose();
    }

    @Override
    public void onQueryFailed(Throwable th) {
        this.purchaseManager.dispose();
    }

    @Override
    public void onDisconnected() {
        this.purchaseManager.dispose();
    }
}
