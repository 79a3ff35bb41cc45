package customtabs;

/**
 * The browser package chosen for Custom Tabs, found once and kept for the process.
 */
public final class CustomTabsCache {
    public static String packageNameToUse;

    private CustomTabsCache() {
    }
}
