/*
 * Requests product info for a list of products from the payment API client. The call runs on the
 * IO scheduler, and its result is delivered on the main thread to the listener through a
 * ProductInfoCallback.
 */
package payment2;

import com.prilavel.general.network.retrofit.APIInterface;

import api.PaymentConfirmSubscriber;

import java.util.List;

public final class ProductInfoFetcher {
    public ProductsInfoListener listener;

    public final void fetchProductInfo(List products) {
        ProductInfoCallback productInfoCallback = new ProductInfoCallback(this);
        ((APIInterface) com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client").buildService(APIInterface.class)).callGetProductInfo(products).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(productInfoCallback, "ProductInfo"));
    }
}
