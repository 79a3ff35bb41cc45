package home;

import android.content.SharedPreferences;

import app.prefs.AppPreferences;

public final class PreferenceChecker {
    /**
     * Returns true after an update when Suggestion_type is unset; false once Suggestion_type is
     * set; otherwise true from the seventh run on, e.g. 6 gives false, 7 gives true.
     */
    public static boolean shouldShowRating(AppPreferences appPreferences) {
        SharedPreferences sharedPreferences = appPreferences.sharedPreferences;
        boolean z = true;
        boolean z2 = sharedPreferences.getBoolean("Suggestion_type", false);
        boolean z3 = sharedPreferences.getBoolean("isUpdate", false);
        if (!z2 && z3) {
            return true;
        }
        if (z2) {
            return false;
        }
        int i = appPreferences.sharedPreferences.getInt("RunNumber_type", 0);
        System.out.println(" count run :" + i);
        if (i < 7) {
            z = false;
        }
        return z;
    }
}
