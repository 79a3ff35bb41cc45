/*
 * Decides whether a persisted installation's auth token must be refreshed, through a lazily
 * created shared instance that keeps the SystemClock obtained on first use.
 */
package auth;

import android.text.TextUtils;

import com.google.firebase.installations.time.SystemClock;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AccessTokenValidator {
    /**
     * Equals 3600 seconds; a token counts as expired this long before its real expiry.
     */
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches a whole string of exactly 39 characters: the letter A followed by 38 letters,
     * digits, underscores or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static AccessTokenValidator instance;
    public final SystemClock cache;

    // A missing token, or one that expires within the buffer, counts as expired.
    public final boolean isAuthTokenExpired(PersistedInstallationEntry installationEntry) {
        if (TextUtils.isEmpty(installationEntry.getAuthToken())) {
            return true;
        }
        // Expiry in epoch seconds. For example, created at 1000 and valid for 3600 gives 4600; at
        // now = 1000 the check 4600 < 4600 is false, and from now = 1001 on it is true.
        long expiresInSecs = installationEntry.getTokenCreationEpochInSecs() + installationEntry.getExpiresInSecs();
        // This only dereferences the clock and throws NullPointerException if it is null; the
        // current time comes from System.currentTimeMillis.
        this.cache.getClass();
        return expiresInSecs < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS;
    }

    public static AccessTokenValidator getInstance() {
        SystemClock sharedCache = SystemClock.getInstance();
        // The clock passed at first creation is kept, and later calls fetch one but discard it.
        if (instance == null) {
            instance = new AccessTokenValidator(sharedCache);
        }
        return instance;
    }

    public AccessTokenValidator(SystemClock cache) {
        this.cache = cache;
    }
}
