/*
 * Stand-in for the store's purchase signature check. The store's public key is not available here,
 * so no signature is ever accepted.
 */
package security;

public final class PurchaseSecurity {
    private PurchaseSecurity() {
    }

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        return false;
    }
}
