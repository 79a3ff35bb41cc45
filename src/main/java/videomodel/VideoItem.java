package videomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * One video of the player's list: its name, the address it plays from (url, or fileLink once the
 * video-info service resolved it), the qualities it can be downloaded in, and the system download
 * id while it is being saved.
 */
public final class VideoItem {
    public String name;
    public String url;
    public String fileLink;
    public List<VideoQuality> qualities = new ArrayList<>();
    public long downloadId;
}
