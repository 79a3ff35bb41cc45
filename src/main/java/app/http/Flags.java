/*
 * Mutable holder of two flags and a position that starts at -1.
 */
package app.http;

public final class Flags {
    public boolean isSet;
    public boolean isLocked;
    public int position = -1;
}
