package media;

/**
 * Injector of MediaFragment: the fragment has no injected members.
 */
public interface MediaFragmentComponent {
}
