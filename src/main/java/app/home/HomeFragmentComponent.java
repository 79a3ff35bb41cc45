package app.home;

/**
 * Injector of HomeFragment: the fragment has no injected members.
 */
public interface HomeFragmentComponent {
}
