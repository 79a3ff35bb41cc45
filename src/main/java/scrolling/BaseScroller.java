package scrolling;

/**
 * Base of the image zoom attacher's fling scroller (scroller.FlingScroller).
 */
public abstract class BaseScroller {
}
