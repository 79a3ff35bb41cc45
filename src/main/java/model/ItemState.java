/*
 * Mutable record of an item's size, name and enabled flag.
 */
package model;

public final class ItemState {
    public int size;
    public String name;
    public boolean enabled;
}
