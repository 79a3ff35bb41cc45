package token;

/**
 * Receives the Firebase messaging token.
 */
public interface TokenCallback {
    void onToken(String token);
}
