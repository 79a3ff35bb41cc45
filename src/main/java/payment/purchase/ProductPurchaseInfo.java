/*
 * Immutable value of a product id, a dynamic price token and a payload, used to build the billing
 * client for the gift purchase check. equals, hashCode and toString cover all three fields.
 */
package payment.purchase;

import app.factory.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ProductPurchaseInfo {

    public final String productId;
    public final String dynamicPriceToken;
    public final String payload;

    public ProductPurchaseInfo(String productId, String dynamicPriceToken, String payload) {
        // A null productId throws here, which is why hashCode calls productId.hashCode()
        // unguarded.
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
        this.dynamicPriceToken = dynamicPriceToken;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductPurchaseInfo)) {
            return false;
        }

        ProductPurchaseInfo that = (ProductPurchaseInfo) other;

        if (!Intrinsics.areEqual(this.productId, that.productId)) return false;
        if (!Intrinsics.areEqual(this.dynamicPriceToken, that.dynamicPriceToken)) return false;
        return Intrinsics.areEqual(this.payload, that.payload);
    }

    @Override
    public final int hashCode() {
        // Null token or payload hash as 0, so two infos with the same id and both other fields
        // null are equal and hash alike.
        int result = productId.hashCode();
        result = 31 * result + (dynamicPriceToken == null ? 0 : dynamicPriceToken.hashCode());
        result = 31 * result + (payload == null ? 0 : payload.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return StringHelper.appendTwo(new StringBuilder("ProductPurchaseInfo(productId=").append(this.productId).append(", dynamicPriceToken=").append(this.dynamicPriceToken).append(", payload="), this.payload, ")");
    }
}
