package util;

import android.net.Uri;

/**
 * Resolves a babonnaeim:// link to the home section it opens.
 */
public final class ModuleScope {
    private static final String[] SECTIONS = {"main", "dratalor", "media", "profile"};

    /**
     * The section (main, dratalor, media or profile) named by the link's host or first path
     * segment, or null when it names none.
     */
    public static String resolveTarget(Uri uri) {
        String host = uri.getHost();
        String path = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        for (String section : SECTIONS) {
            if (section.equalsIgnoreCase(host) || section.equalsIgnoreCase(path)) {
                return section;
            }
        }
        return null;
    }
}
