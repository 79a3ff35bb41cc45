package auth;

import android.text.TextUtils;

import com.google.common.reflect.j_2;

import app.installation.a_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AccessTokenValidator {
    /**
     * One hour, 3600 seconds; tokens expiring sooner than this from now are treated as expired.
     */
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: a literal 'A' followed by 38 word characters or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static AccessTokenValidator instance;
    public final j_2 cache;

    // A missing token, or one that expires within the buffer, counts as expired.
    public final boolean isAuthTokenExpired(a_2 installationEntry) {
        if (TextUtils.isEmpty(installationEntry.c)) {
            return true;
        }
        long expiresInSecs = installationEntry.f + installationEntry.e;
        // Throws NullPointerException if no cache was supplied.
        this.cache.getClass();
        return expiresInSecs < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS;
    }

    public static AccessTokenValidator getInstance() {
        if (j_2.c == null) {
            j_2.c = new j_2(25, 0);
        }
        j_2 sharedCache = j_2.c;
        if (instance == null) {
            instance = new AccessTokenValidator(sharedCache);
        }
        return instance;
    }

    public AccessTokenValidator(j_2 cache) {
        this.cache = cache;
    }
}
