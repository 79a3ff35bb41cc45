package app.payment;

import android.app.Activity;
import android.content.Context;

import billing.IabHelper;
import billing.MarketPurchaseLauncher;
import billing.Purchase;
import billingcallback.IabSetupListener;
import billingcallback.PurchaseQueryListener;
import market.MarketPurchaseStatusListener;
import payment.MarketPayment;
import payment.purchase.ProductPurchaseInfo;

import java.util.ArrayList;

/**
 * Stand-in for the app-store billing client (the store's in-app billing service is not available
 * here). It talks to the stand-in store in billing.IabHelper: no purchase is owned, and a purchase
 * flow ends unpaid, unless test code has set IabHelper.testPaidPurchase.
 */
public final class MarketBillingClient implements MarketPayment {
    public final Context context;
    public final Activity activity;
    public final ProductPurchaseInfo productPurchaseInfo;
    public MarketPurchaseStatusListener marketPurchaseStatusListener;
    public Purchase lastPurchase;
    public IabHelper iabHelper;

    public MarketBillingClient(Context context, Activity activity, ProductPurchaseInfo productPurchaseInfo) {
        this.context = context;
        this.activity = activity;
        this.productPurchaseInfo = productPurchaseInfo;
    }

    public void connect() {
        if (iabHelper == null) {
            iabHelper = new IabHelper(context);
        }
    }

    public void connect(IabSetupListener listener) {
        connect();
        listener.onSetupFinished(true);
    }

    public void disconnect() {
        iabHelper = null;
    }

    public void dispose() {
        iabHelper = null;
    }

    /** The store is reachable through the stand-in, so purchases can be checked. */
    public void checkPurchases(callback.PaymentListener listener) {
        connect();
        listener.onPurchaseChecked(true);
    }

    public void queryPurchases(billing.PaymentListener listener) {
        connect();
        listener.onResult(true);
    }

    /** The stand-in store holds no owned purchase, unless test code has set a paid one. */
    public void queryPurchases(PurchaseQueryListener listener) {
        connect();
        ArrayList<Purchase> owned = new ArrayList<Purchase>();
        if (IabHelper.testPaidPurchase != null) {
            owned.add(IabHelper.testPaidPurchase);
        }
        listener.onPurchasesReceived(owned);
    }

    /** No owned purchase of the product: the caller goes on to buy it. */
    public void queryInventory(callbacks.PurchaseListener listener) {
        connect();
        listener.onPurchase(null);
    }

    /** Starts the purchase screen through the hosting activity; the result reaches the listener. */
    public void launchPurchaseFlow(MarketPurchaseStatusListener listener) {
        connect();
        this.marketPurchaseStatusListener = listener;
        ((MarketPurchaseLauncher) activity).launchMarketPurchase(iabHelper, new PurchaseResultHandler(this));
    }

    /** Only a purchase the stand-in store reported as paid (the same order, also when passed on in an intent) can be consumed. */
    public void consume(consume.ConsumeListener listener, Purchase purchase) {
        if (purchase != null && IabHelper.testPaidPurchase != null && String.valueOf(purchase.orderId).equals(IabHelper.testPaidPurchase.orderId)) {
            listener.onSuccess(purchase.productId);
        } else {
            listener.onFailure();
        }
    }

    public void consume(callback.ConsumeListener listener, Purchase purchase) {
        Purchase paid = purchase != null ? purchase : lastPurchase;
        if (paid != null && paid == IabHelper.testPaidPurchase) {
            listener.onConsumed(paid.productId);
        } else {
            listener.onCancelled();
        }
    }
}
