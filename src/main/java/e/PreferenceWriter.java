/*
 * Static helpers that each open a SharedPreferences editor, put one int or boolean under the key,
 * and save it asynchronously with apply.
 */
package e;

import android.content.SharedPreferences;

/**
 * Writes one preference value and applies it.
 */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
