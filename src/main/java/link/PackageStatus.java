package link;

/**
 * Which known app a link names (index into AppLinkHandler.packageNames, -1 for none) and whether
 * it is installed.
 */
public final class PackageStatus {
    public boolean installed;
    public int index;
}
