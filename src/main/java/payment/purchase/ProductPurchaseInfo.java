package payment.purchase;

import app.factory.StringHelper;
import nullcheck.NullChecks;

public final class ProductPurchaseInfo {

    public final String productId;
    public final String dynamicPriceToken;
    public final String payload;

    public ProductPurchaseInfo(String productId, String dynamicPriceToken, String payload) {
        NullChecks.checkParameterNotNull(productId, "productId");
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

        if (!NullChecks.isEqual(this.productId, that.productId)) return false;
        if (!NullChecks.isEqual(this.dynamicPriceToken, that.dynamicPriceToken)) return false;
        return NullChecks.isEqual(this.payload, that.payload);
    }

    @Override
    public final int hashCode() {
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
