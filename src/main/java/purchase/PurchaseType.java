package purchase;

/**
 * Types of purchase, each with its string value.
 */
public enum PurchaseType {

    SUBSCRIPTION("subscription"),
    RESERVE("reserve"),
    GIFT("gift");

    private final String value;

    PurchaseType(String value) {
        this.value = value;
    }

    /**
     * Returns the lowercase string form, for example "gift" for GIFT.
     */
    public final String getValue() {
        return value;
    }

}
