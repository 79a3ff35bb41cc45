package status;

/**
 * Status-code checks of the payment and login screens (one of the app's merged helper classes;
 * only the members these screens call). An HTTP timeout is 408 (request timeout) or 504 (gateway
 * timeout); network failures use the app's own code 700 (okio.UiHelpers.isTimeoutCode).
 */
public final class CustomTabsCache {
    private CustomTabsCache() {
    }

    public static boolean isHttpTimeout(int statusCode) {
        return statusCode == 408 || statusCode == 504;
    }

    public static boolean matchesStatusCode(int statusCode) {
        return isHttpTimeout(statusCode);
    }

    public static boolean isServerError(int statusCode) {
        return isHttpTimeout(statusCode);
    }
}
