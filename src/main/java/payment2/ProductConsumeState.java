package payment2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.dialog.LoadingDialog;
import app.payment.MarketBillingClient;
import payment.purchase.ProductPurchaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The check for store purchases that were paid but not yet activated (profile "inactive
 * packages"): connects to the store, asks the server about the purchases found and offers the
 * non-gift products for activation; with none, tells the user so (showEmptyMessage).
 */
public final class ProductConsumeState {
    public final FragmentActivity activity;
    public final Context context;
    public boolean enableLoading;
    public boolean showEmptyMessage = true;
    public Object listener;
    public LoadingDialog loadingDialog;
    public List productsInfo = new ArrayList<>();
    public ArrayList purchases = new ArrayList<>();
    public PurchaseManager purchaseManager;
    private boolean finished;

    public ProductConsumeState(FragmentActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public final void checkProductConsume() {
        if (enableLoading) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        }
        MarketBillingClient client = new MarketBillingClient(context, activity, new ProductPurchaseInfo("", "", ""));
        purchaseManager = new PurchaseManager(activity, client);
        purchaseManager.marketListener = new PurchaseResultHandler(this);
        client.connect(new MarketPurchaseCallback(purchaseManager));
    }

    /** Ends the check, lets the store connection go and runs listener (a Runnable) once. */
    public final void finish() {
        if (purchaseManager != null) {
            purchaseManager.dispose();
        } else {
            release(this);
        }
        if (!finished) {
            finished = true;
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }

    public static void release(ProductConsumeState state) {
        if (state.loadingDialog != null) {
            state.loadingDialog.dismiss();
            state.loadingDialog = null;
        }
    }
}
