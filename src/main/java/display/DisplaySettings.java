package display;

/** Layout settings of a message view; a null value means not set. */
public final class DisplaySettings {
    public Boolean autoRefresh;
    public Boolean locked;
    public Boolean visible;
    public Integer priority;
    public Integer maxCount;
    public Float scaleX;
    public Float scaleY;
    public Integer minSize;
    public Integer maxSize;
    public Integer paddingTop;
    public Integer paddingBottom;
}
