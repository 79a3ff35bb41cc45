package app.core;

import android.net.Uri;

/**
 * Reads the query values of an app link such as babonnaeim://payment?tab=payment_page&pID=12.
 */
public final class IntentDataParser {
    private final Uri uri;

    public IntentDataParser(Uri uri) {
        this.uri = uri;
    }

    /** The value of the query key, or defaultValue when the link has no such key. */
    public String getValue(String key, String defaultValue) {
        String value = uri == null || !uri.isHierarchical() ? null : uri.getQueryParameter(key);
        return value != null ? value : defaultValue;
    }

    public String getParam(String key, String defaultValue) {
        return getValue(key, defaultValue);
    }
}
