package notemodel;

import java.util.List;

/**
 * One group of the notes list: its title and its pages.
 */
public final class ExpandableGroup {
    public String title;
    public List<ChildItem> children;
}
