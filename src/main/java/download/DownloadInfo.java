package download;

/**
 * One row of the DownloadQueue table (mth.info): the file name "<soundPage>_<reader>", its size in
 * bytes, the two source links, the archive password, the status (1 done, 2 queued, 3 failed,
 * 4 downloading, 5 paused, 6 picked by the user) and the last error code of each link. selected
 * marks the row in the queue's delete mode.
 */
public final class DownloadInfo {
    public int id;
    public String fileName;
    public long totalSize;
    public String link1;
    public String link2;
    public String filePassword;
    public int status;
    public int errorCode;
    public int errorSubCode;
    public boolean selected;
}
