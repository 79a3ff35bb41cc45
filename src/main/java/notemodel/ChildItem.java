package notemodel;

/**
 * One page of a notes group: page id and the title shown for it.
 */
public final class ChildItem {
    public int id;
    public String name;
    public int position;
    public int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
