/*
 * Finishes the purchase consume flow once product info arrives. It keeps the products whose
 * purpose is not gift. It then either opens ProductConsumeDialog listing their titles or, when
 * none remain, may show a notice and finishes the shared ProductConsumeState. Each instance only
 * wraps that state, so new handlers are created freely as listeners for the dialogs. Both notice
 * buttons finish the state.
 */
package payment2;

import android.content.Context;
import android.os.Bundle;

import com.prilavel.payment.consumeproduct.data.model.ProductsInfoResponse;
import com.prilavel.payment.consumeproduct.ui.ConsumeDialogCallback;
import com.prilavel.payment.consumeproduct.ui.ProductConsumeDialog;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import purchase.PurchaseType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.prilavel.babonnaeim.R;
/**
 * Receives the product info fetched for market purchases and either offers
 * the non-gift products for consumption or finishes the consume flow.
 */
public final class PurchaseResultHandler implements ProductsInfoListener, BehaviorDialogListener, ConsumeDialogCallback {
    public final ProductConsumeState owner;

    public PurchaseResultHandler(ProductConsumeState owner) {
        this.owner = owner;
    }

    @Override
    public void onProductsInfo(List productsInfList) {
        List consumableProducts = new ArrayList<>();
        Iterator productIterator = productsInfList.iterator();
        while (productIterator.hasNext()) {
            Object product = productIterator.next();
            // A product is dropped only when its purpose equals the gift purchase type's value;
            // any other purpose is kept.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((ProductsInfoResponse) product).getPurpose(), PurchaseType.GIFT.getValue())) {
                consumableProducts.add(product);
            }
        }
        boolean hasConsumable = !consumableProducts.isEmpty();
        ProductConsumeState productConsumeState = this.owner;
        // With products to offer, the loading dialog is dismissed if one exists, and the filtered
        // list is stored on the state before the dialog opens.
        if (hasConsumable) {
            LoadingDialog loadingDialog = productConsumeState.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            productConsumeState.productsInfo = consumableProducts;
            ProductConsumeDialog.Companion.getClass();
            Iterable iterable = consumableProducts;
            // Titles are collected in the same order as the productsInfo list stored on the state.
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator pit = iterable.iterator();
            while (pit.hasNext()) {
                arrayList.add(((ProductsInfoResponse) pit.next()).getTitle());
            }
            ProductConsumeDialog productConsumeDialog = new ProductConsumeDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("not_consumed_products", arrayList);
            productConsumeDialog.setArguments(bundle);
            productConsumeDialog.setListener(new PurchaseResultHandler(productConsumeState));
            productConsumeDialog.show(productConsumeState.activity.getSupportFragmentManager(), "");
        } else {
            // The notice appears only when showEmptyMessage is set. finish runs right after show2
            // either way, and the notice's buttons call finish again when pressed.
            if (productConsumeState.showEmptyMessage) {
                Context context = productConsumeState.context;
                BehaviorDialog behaviorDialog = new BehaviorDialog(context);
                behaviorDialog.setContent(context.getString(R.string.notice_title), context.getString(R.string.no_inactive_package));
                behaviorDialog.listener = new PurchaseResultHandler(productConsumeState);
                // The notice can be cancelled, including by a touch outside it, and its cancel
                // label is empty.
                behaviorDialog.mode = 1;
                behaviorDialog.cancelable = true;
                behaviorDialog.cancelOnTouchOutside = true;
                behaviorDialog.confirmText = context.getString(R.string.ok_got_it);
                behaviorDialog.cancelText = "";
                behaviorDialog.show2();
            }
            productConsumeState.finish();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean z) {
        this.owner.finish();
    }

    @Override
    public void behaviorDialogConfirmPressed(int i) {
        this.owner.finish();
    }
}
