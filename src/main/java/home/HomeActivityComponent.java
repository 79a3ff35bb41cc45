package home;

/**
 * Injector of HomeActivity: the activity has no injected members.
 */
public interface HomeActivityComponent {
}
