package profile;

/**
 * Injector of ProfileFragment: the fragment has no injected members.
 */
public interface ProfileFragmentComponent {
}
