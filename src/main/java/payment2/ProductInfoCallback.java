/*
 * Turns the payment API callback into a call on ProductInfoFetcher's listener. A success with a
 * body passes the server list on, while an error or a null body passes an empty list. Downstream
 * code therefore always gets a list to filter.
 */
package payment2;

import com.prilavel.general.network.APIError;

import java.util.List;

import api.ApiResponseCallback;

public final class ProductInfoCallback implements ApiResponseCallback {
    public final ProductInfoFetcher fetcher;

    public ProductInfoCallback(ProductInfoFetcher productInfoFetcher) {
        this.fetcher = productInfoFetcher;
    }

    @Override
    public final void onError(APIError error, String str, int i, String apiName) {
        ProductsInfoListener productsInfoListener = this.fetcher.listener;
        // Both methods throw an uninitialized-property error when the fetcher's listener was never
        // set. The listener must be assigned before fetchProductInfo is called.
        if (productsInfoListener != null) {
            // An error still reaches the listener, with an empty list in place of a server list.
            productsInfoListener.onProductsInfo(kotlin.collections.CollectionsKt.emptyList());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    @Override
    public final void onSuccess(Object obj, String str, int i, String apiName) {
        ProductInfoFetcher productInfoFetcher = this.fetcher;
        if (obj != null) {
            productInfoFetcher.getClass();
            // Element types are not checked here; PurchaseResultHandler later casts each item to
            // ProductsInfoResponse.
            List list = (List) obj;
            ProductsInfoListener productsInfoListener = productInfoFetcher.listener;
            if (productsInfoListener != null) {
                productsInfoListener.onProductsInfo(list);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        } else {
            ProductsInfoListener productsInfoListener2 = productInfoFetcher.listener;
            if (productsInfoListener2 != null) {
                productsInfoListener2.onProductsInfo(kotlin.collections.CollectionsKt.emptyList());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
