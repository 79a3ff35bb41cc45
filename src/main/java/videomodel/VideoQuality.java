package videomodel;

/** A quality of a video (its profile title, e.g. "720p") and the file address for it. */
public final class VideoQuality {
    public String title;
    public String url;
}
