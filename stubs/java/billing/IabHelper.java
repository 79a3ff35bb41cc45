/*
 * Stand-in for the app-store in-app billing helper. No store is installed here: the store's
 * service answers with no purchase config, and every purchase flow ends as cancelled by the user
 * (unpaid). Only test code may set testPaidPurchase; then the flow ends paid with that purchase.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

public class IabHelper {
    /** Set by tests only: the purchase the stand-in store reports as paid. */
    public static Purchase testPaidPurchase;

    public interface BillingService {
        Bundle getPurchaseConfig(int apiVersion, String packageName, String type) throws RemoteException;
    }

    public final Context context;
    public final BillingService service = (apiVersion, packageName, type) -> null;
    public int requestCode = 10001;
    public PurchaseListener listener;
    public String itemType = "inapp";
    public String signatureKey = "";
    private boolean asyncInProgress;

    public IabHelper(Context context) {
        this.context = context;
    }

    public void ensureSetup() {
    }

    public void checkNotDisposed(String operation) {
    }

    public void startAsyncOp(String operation) {
        asyncInProgress = true;
    }

    public void endAsyncOp() {
        asyncInProgress = false;
    }

    public void launchPurchaseFlowV2(Activity activity, String sku, PurchaseListener listener)
            throws IntentSender.SendIntentException, RemoteException {
        launchLegacyPurchaseFlow(activity, sku, listener);
    }

    public void launchLegacyPurchaseFlow(Activity activity, String sku, PurchaseListener listener)
            throws IntentSender.SendIntentException, RemoteException {
        this.listener = listener;
        endAsyncOp();
        if (listener == null) return;
        Purchase paid = testPaidPurchase;
        if (paid != null && (sku == null || sku.equals(paid.sku))) {
            listener.onPurchaseResult(new PurchaseResult(0, "Success"), paid);
        } else {
            listener.onPurchaseResult(new PurchaseResult(-1005, "User canceled."), null);
        }
    }

    public static void logError(String message) {
        android.util.Log.e("IabHelper", message);
    }

    public static String getResponseDesc(int code) {
        return code == 0 ? "0:OK" : code == 1 ? "1:User Canceled" : code + ":Unknown";
    }
}
