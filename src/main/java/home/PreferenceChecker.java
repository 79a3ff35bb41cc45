/*
 * Decides from saved preferences whether the rating prompt should be offered.
 */
package home;

import android.content.SharedPreferences;

import app.prefs.AppPreferences;

public final class PreferenceChecker {
    public static boolean shouldShowRating(AppPreferences appPreferences) {
        SharedPreferences sharedPreferences = appPreferences.sharedPreferences;
        boolean showRating = true;
        boolean suggested = sharedPreferences.getBoolean("Suggestion_type", false);
        boolean isUpdate = sharedPreferences.getBoolean("isUpdate", false);
        // After an update with no suggestion recorded, the prompt shows at once. Once
        // Suggestion_type is true, it never shows.
        if (!suggested && isUpdate) {
            return true;
        }
        if (suggested) {
            return false;
        }
        int runCount = appPreferences.sharedPreferences.getInt("RunNumber_type", 0);
        System.out.println(" count run :" + runCount);
        // Otherwise the run count must reach 7: a count of 6 returns false, and 7 returns true.
        if (runCount < 7) {
            showRating = false;
        }
        return showRating;
    }
}
