package app.navigation;

/**
 * One pushed level of the catalogue tree: the folder id and the row selected in it.
 */
public final class NavigationState {
    public int sub;
    public int selectedIndex;
}
