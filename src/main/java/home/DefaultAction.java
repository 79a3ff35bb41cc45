/*
 * Provides one shared DefaultAction instance, created once in the static initializer.
 */
package home;

public final class DefaultAction extends HomeAction {
    public static final DefaultAction INSTANCE;

    static {
        HomeSection section = HomeSection.MAIN;
        INSTANCE = new DefaultAction();
    }
}
