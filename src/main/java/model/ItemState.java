package model;

/**
 * Mutable item record; no validation or equality beyond identity.
 */
public final class ItemState {
    public int id;
    public String title;
    public boolean selected;
}
