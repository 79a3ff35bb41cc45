package paths;

import java.io.File;

/**
 * Path helpers of the data folder.
 */
public final class PathHelper {
    private PathHelper() {
    }

    /** The data folder's own path, without the trailing separator the stored path keeps. */
    public static String baseDirectory(String dataPath) {
        return dataPath.endsWith(File.separator) ? dataPath.substring(0, dataPath.length() - 1) : dataPath;
    }
}
