/*
 * Maps deep-link path strings to navigation targets, and each constant carries its own target
 * string. getEnumData matches a path against a fixed set of accepted spellings and falls back to
 * SUBSCRIPTION for anything it does not recognise.
 */
package app.navigation3;

public enum DeepLinkTarget {

    GIFT("gift"),
    SHARE("share"),
    SUBSCRIPTION("subscription"),
    FACTOR("factor"),
    PUBLIC_GIFT("public-gift"),
    PROFILE("profile"),
    WEB_VIEW_PATH("web_view_path"),
    MY_TRANSACTION("my-transactions"),
    SUBSCRIPTION_STATUS("subscription-status"),
    USER_PROFILE("user-profile"),
    SUBSCRIPTION_FACTOR("subscription-factor"),
    GIFT_FACTOR("gift-factor"),
    GIFT_COMPLETE_INFORMATION("complete-information"),
    GIFT_SHARE_LIST("gift-share-list"),
    GIFT_SHARE_REJECTED("gift-share-rejected"),
    REFERRAL("referral"),
    SPECIFIC("specific");

    public final String target;

    DeepLinkTarget(String target) {
        this.target = target;
    }

    /**
     * The accepted spellings do not always equal the constant's target. For example,
     * "subscription_info" yields SUBSCRIPTION_STATUS, both "public-gift" and "public_gift" yield
     * PUBLIC_GIFT, and "gift-complete-information" yields GIFT_COMPLETE_INFORMATION, whose target
     * is "complete-information". Matching is exact and case-sensitive, and a null path throws
     * NullPointerException from the string switch.
     */
    public static DeepLinkTarget getEnumData(String path) {
        switch (path) {
            case "gift":
                return GIFT;
            case "subscription":
                return SUBSCRIPTION;
            case "subscription_info":
                return SUBSCRIPTION_STATUS;
            case "factor":
                return FACTOR;
            case "public-gift":
            case "public_gift":
                return PUBLIC_GIFT;
            case "profile":
                return PROFILE;
            case "share":
                return SHARE;
            case "web_view_path":
                return WEB_VIEW_PATH;
            case "my-transactions":
                return MY_TRANSACTION;
            case "user-profile":
                return USER_PROFILE;
            case "subscription-factor":
                return SUBSCRIPTION_FACTOR;
            case "gift-factor":
                return GIFT_FACTOR;
            case "gift-complete-information":
                return GIFT_COMPLETE_INFORMATION;
            case "gift-share-list":
                return GIFT_SHARE_LIST;
            case "gift-share-rejected":
                return GIFT_SHARE_REJECTED;
            case "referral":
                return REFERRAL;
            case "specific":
                return SPECIFIC;
        }

        // Any unmatched path, including an empty string, resolves to SUBSCRIPTION, so this method
        // never returns null.
        return SUBSCRIPTION;
    }
}
