package app.core;

import com.MyApplication;

import app.prefs.AppPreferences;

/**
 * Process-wide settings are held in plain static fields with no synchronization.
 */
public abstract class AppSettings {
    public static boolean debugMode = false;
    public static float density = 1.f;
    public static float textScale = -1;

    public static int pageSize = 34;

    public static boolean enabled = true;
    public static boolean needShowOldUI;
    public static int[] versionCodes;
    public static String versionName;
    public static String buildName;
    /** when set, SubscriptionRepository.shouldShowSubscriptionPrompt() offers no subscription prompt */
    public static boolean subscriptionCheckDisabled;
    /** news image save: true writes straight to Pictures, false opens the folder picker first */
    public static boolean saveInDefaultFolder = true;
    public static final int[] supportedVersions = new int[]{1, 1165};

    /**
     * Reads "versionType" from app preferences, and returns 1 when it is unset.
     */
    public static int getVersionType() {
        return AppPreferences.getInstance(MyApplication.getAppContext()).sharedPreferences.getInt("versionType", 1);
    }
}
