package link;

/**
 * What AppLinkHandler.openLink did: code 1 handled, 2 not resolved or not opened, 3 install
 * prompt shown; for app links also which known app it named and whether that app is installed.
 */
public final class LinkResult {
    public int code;
    public int packageIndex = -1;
    public boolean packageKnown;
    public boolean installed;
    public boolean mthApps;
}
