package token;

import com.google.firebase.installations.InstallationTokenResult;

/** An installation id with its auth token. */
public final class TokenPair {
    public final String id;
    public final InstallationTokenResult token;

    public TokenPair(String id, InstallationTokenResult token) {
        this.id = id;
        this.token = token;
    }
}
