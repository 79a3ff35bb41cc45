package model;

/**
 * The fields of a store purchase that the payment server is told about. Text fields hold "" until
 * a purchase fills them.
 */
public final class PurchaseModel {
    public String orderId;
    public String productId;
    public String signature;
    public String time;
    public String token;
    public int purchaseState;
    public String payload;
    public String packageName;
    public String itemType;
    public String originalJson;
}
