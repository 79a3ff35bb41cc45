/*
 * Stand-in for the app-store billing library (in-app billing v3 over the store's service, not
 * available here): one purchase as the store describes it in INAPP_PURCHASE_DATA.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Purchase implements Serializable {
    public String itemType;
    public String orderId;
    public String packageName;
    public String sku;
    public String productId;
    public long purchaseTime;
    public int purchaseState;
    public String payload;
    public String token;
    public String signature;
    public String originalJson;
    public int quantity;
    public String productCode;
    public String purchaseToken;

    public Purchase() {
    }

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        this.orderId = o.optString("orderId");
        this.packageName = o.optString("packageName");
        this.sku = o.optString("productId");
        this.productId = this.sku;
        this.productCode = this.sku;
        this.purchaseTime = o.optLong("purchaseTime");
        this.purchaseState = o.optInt("purchaseState");
        this.payload = o.optString("developerPayload");
        this.token = o.optString("token", o.optString("purchaseToken"));
        this.quantity = o.optInt("quantity", 1);
        this.purchaseToken = this.token;
        this.signature = signature;
    }

    public String getProductId() {
        return productId;
    }

    public List<String> getProductIds() {
        return Collections.singletonList(productId);
    }
}
