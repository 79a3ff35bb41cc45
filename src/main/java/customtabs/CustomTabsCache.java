package customtabs;

/**
 * Process-wide cached values: the browser package chosen for Custom Tabs, and the main thread.
 */
public final class CustomTabsCache {
    public static String packageNameToUse;
    public static Thread mainThread;

    private CustomTabsCache() {
    }
}
