package uistate;

/**
 * One reciter of a page: its id and name.
 */
public final class MaddahItem {
    public final int id;
    public final String name;

    public MaddahItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
