/*
 * Mutable holder for two integer points, a start and an end.
 */
package app.navigation;

public final class IntBounds {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
}
