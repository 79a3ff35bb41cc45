/*
 * Receives the product info list produced by a ProductInfoFetcher request.
 */
package payment2;

import java.util.List;

public interface ProductsInfoListener {
    void onProductsInfo(List productsInfoList);
}
